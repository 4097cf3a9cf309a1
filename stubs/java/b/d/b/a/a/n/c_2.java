// Stand-in for the ad SDK's native ad options and their builder. Ad service: not rebuilt.
package b.d.b.a.a.n;

import b.d.b.a.a.l;

public class c_2 {

    public final l a;

    c_2(a_2 builder) {
        a = builder.videoOptions;
    }

    public static class a_2 {
        private l videoOptions;

        public a_2 a(l videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
