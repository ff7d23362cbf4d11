package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest: a request with no targeting. */
public class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
