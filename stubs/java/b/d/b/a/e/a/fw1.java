// Stand-in for the ad SDK's native ad loader builder. Ad service: not rebuilt.
package b.d.b.a.e.a;

import android.os.RemoteException;

public class fw1 {

    /** The ad listener that the built loader reports to. */
    public av1 adListener;

    /** Adds the "ad loaded" listener; with no inventory it is never called. */
    public void a(k2 loadedListener) throws RemoteException {
    }

    /** Sets the native ad options. */
    public void a(s options) throws RemoteException {
    }

    public void b(av1 listener) throws RemoteException {
        adListener = listener;
    }

    /** Builds the loader's settings: this builder itself. */
    public fw1 x0() throws RemoteException {
        return this;
    }
}
