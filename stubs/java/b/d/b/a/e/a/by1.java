// Stand-in for the ad SDK's global settings (initialisation, muted state). Ad service: not rebuilt.
package b.d.b.a.e.a;

import android.content.Context;
import android.os.RemoteException;

public class by1 {

    private static final by1 INSTANCE = new by1();

    /** The settings, null until the SDK is initialised. */
    public Settings a;

    public static by1 a() {
        return INSTANCE;
    }

    /** Initialises the SDK for the app id. */
    public synchronized void a(Context context, String appId, Object settings) {
        if (a == null) {
            a = new Settings();
        }
    }

    public static class Settings {
        /** Sets whether ads play muted; the stand-in plays none. */
        public void e(boolean muted) throws RemoteException {
        }
    }
}
