package com.google.android.gms.ads.initialization;

/** Stand-in for Google Mobile Ads' InitializationStatus: the state of the SDK after initialize. */
public interface InitializationStatus {
}
