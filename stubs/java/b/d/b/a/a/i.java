// Stand-in for the ad SDK's interstitial ad. Ad service: not rebuilt. It never loads an ad.
package b.d.b.a.a;

import android.content.Context;
import android.os.Bundle;

public class i {

    public final Loader a_5 = new Loader();

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
    }

    /** Sets the ad listener; with no ad ever shown, it is never called. */
    public void a(b listener) {
    }

    /** Whether an ad is loaded and ready to show: never. */
    public boolean a() {
        return false;
    }

    public static class Loader {
        /** Requests an ad: there is no inventory, so nothing loads. */
        public void a(Bundle request) {
        }

        /** Shows the loaded ad; there never is one. */
        public void c() {
        }
    }
}
