// Stand-in for the ad SDK's ad listener, which the app's listeners extend. Ad service: not rebuilt.
package b.d.b.a.a;

public abstract class b {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
