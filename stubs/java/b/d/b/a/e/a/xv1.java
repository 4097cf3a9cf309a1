// Stand-in for the ad SDK's client factory, which hands out native ad loader builders. Ad service:
// not rebuilt.
package b.d.b.a.e.a;

import android.content.Context;

public class xv1 {

    public static final xv1 i = new xv1();

    public final Factory b_4 = new Factory();

    public static class Factory {
        public fw1 a(Context context, String adUnitId, g8 adapterCreator) {
            return new fw1();
        }
    }
}
