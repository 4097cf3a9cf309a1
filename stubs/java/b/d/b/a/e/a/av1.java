// Stand-in for the ad SDK's wrapper around an ad listener. Ad service: not rebuilt.
package b.d.b.a.e.a;

import b.d.b.a.a.b;

public class av1 {

    public final b a;

    public av1(b listener) {
        a = listener;
    }
}
