package c.m.d;

/**
 * Stand-in for androidx.fragment.app.BackStackRecord: a transaction on the given manager.
 */
public class a extends a0 {
    public a(r manager) {
        super(manager.manager.beginTransaction());
    }
}
