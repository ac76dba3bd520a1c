package c.l;

/**
 * Stand-in for androidx.databinding.DataBindingComponent.
 */
public interface e_2 {
}
