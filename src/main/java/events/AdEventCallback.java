package events;

/** A callback for the events of one interstitial ad listener. */
public class AdEventCallback extends com.bumptech.glide.c_2 {
}
