// Stand-in for the ad SDK's mediation adapter creator. Ad service: not rebuilt.
package b.d.b.a.e.a;

public class g8 {
}
