// Stand-in for the ad SDK's video options and their builder. Ad service: not rebuilt.
package b.d.b.a.a;

public class l {

    public l(a_2 builder, Object unused) {
    }

    public static class a_2 {
        /** Whether video ads start muted. */
        public boolean a;
    }
}
