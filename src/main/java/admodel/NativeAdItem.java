package admodel;

/** A loaded native ad, as a slot of admanager.PreloadedAds holds it until its screen shows it. */
public final class NativeAdItem {
}
