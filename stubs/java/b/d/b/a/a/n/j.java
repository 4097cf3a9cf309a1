// Stand-in for the ad SDK's native ad and its "loaded" listener. Ad service: not rebuilt.
package b.d.b.a.a.n;

public abstract class j {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface a {
        void onUnifiedNativeAdLoaded(j ad);
    }
}
