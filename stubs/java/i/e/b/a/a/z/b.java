// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package i.e.b.a.a.z;

/** Initialization status handed to a c listener. */
public class b {
}
