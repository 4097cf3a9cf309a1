// Stand-in for the ad SDK's ad request and its builder. Ad service: not rebuilt.
package b.d.b.a.a;

import android.os.Bundle;

public class d {

    /** The request's parameters as the loaders take them; the stand-in sends none. */
    public final Bundle a = new Bundle();

    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
