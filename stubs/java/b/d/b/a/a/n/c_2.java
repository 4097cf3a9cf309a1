// Stand-in for the ad SDK's native ad options and their builder. Ad service: not rebuilt.
package b.d.b.a.a.n;

import b.d.b.a.a.l;

public class c_2 {

    public static class a_2 {
        /** Sets the video options. */
        public a_2 a(l videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
