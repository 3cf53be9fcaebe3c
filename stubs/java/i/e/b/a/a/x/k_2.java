// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package i.e.b.a.a.x;

/** Only used as a field type; nothing is called on it. */
public class k_2 {
}
