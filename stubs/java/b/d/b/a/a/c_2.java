// Stand-in for the ad SDK's native ad loader. Ad service: not rebuilt. It answers every request the
// way a network with no inventory does: "no fill", posted to the ad listener on the main thread.
package b.d.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import b.d.b.a.e.a.av1;
import b.d.b.a.e.a.fw1;

public class c_2 {

    /** The error code the ad SDK reports when it has no ad to serve. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private final fw1 builder;

    public c_2(Context context, fw1 builder) {
        this.builder = builder;
    }

    public void a(d request) {
        final av1 listener = builder.adListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a.onAdFailedToLoad(ERROR_CODE_NO_FILL);
            }
        });
    }
}
