package events;

import callbacks.BaseAdCallback;

/** A callback for the events of one interstitial ad listener. */
public class AdEventCallback extends BaseAdCallback {
}
