// Stand-in for the ad SDK's video options and their builder. Ad service: not rebuilt.
package b.d.b.a.a;

public class l {

    /** Whether video ads start muted. */
    public final boolean a;

    public l(a_2 builder, Object unused) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
