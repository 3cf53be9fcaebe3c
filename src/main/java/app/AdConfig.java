/*
 * Holds the placement ids that the ad views request, as shared static strings.
 */
package app;

/**
 * Placement ids of the ads (the ad services are stand-ins here).
 */
public class AdConfig {
    public static String nativeAdId = "native_placement";
    public static String bannerAdId = "banner_placement";
}
