// Stand-in for the ad service (Audience Network), not the real SDK: there is no ad network here.
package com.facebook.ads;

/** An ad that a listener's callbacks are about. */
public interface Ad {
    /** Releases the ad. The stand-in holds nothing, so there is nothing to release. */
    void destroy();
}
