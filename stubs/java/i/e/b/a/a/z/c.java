// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package i.e.b.a.a.z;

/** Told when the ad service has finished initializing. */
public interface c {
    void a(b status);
}
