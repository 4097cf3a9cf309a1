// Stand-in for the precondition helper that the ad SDK's inlined code calls; not the real library.
package a.b.k;

public final class v {

    /** Fails with an IllegalStateException carrying the message when the state is false. */
    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }

    /** Fails with a NullPointerException carrying the message when the reference is null. */
    public static <T> T b(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
