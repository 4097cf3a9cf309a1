// Stand-in for the ad SDK's wrapper around a native "ad loaded" listener. Ad service: not rebuilt.
package b.d.b.a.e.a;

import b.d.b.a.a.n.j;

public class k2 {

    public k2(j.a listener) {
    }
}
