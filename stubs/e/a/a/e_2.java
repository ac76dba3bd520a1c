package e.a.a;

/**
 * Stand-in for the event bus's EventBusException.
 */
public class e_2 extends RuntimeException {
    public e_2(String message) {
        super(message);
    }
}
