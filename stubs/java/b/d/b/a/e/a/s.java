// Stand-in for the ad SDK's wrapper around native ad options. Ad service: not rebuilt.
package b.d.b.a.e.a;

import b.d.b.a.a.n.c_2;

public class s {

    public s(c_2 options) {
    }
}
