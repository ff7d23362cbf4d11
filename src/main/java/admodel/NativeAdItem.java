package admodel;

/** A loaded native ad, as a slot of com.bumptech.glide.f_2 holds it until its screen shows it. */
public final class NativeAdItem {
}
