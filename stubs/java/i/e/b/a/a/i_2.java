// Stand-in for the ad service (AdMob), not the real SDK: there is no ad network here.
package i.e.b.a.a;

/** Only used as a field type; nothing is called on it. */
public class i_2 {
}
