// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

/** An ad that a listener's callbacks are about. */
public interface Ad {
}
