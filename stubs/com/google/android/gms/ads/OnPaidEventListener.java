package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' OnPaidEventListener. */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
