package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' LoadAdError: why a load gave no ad. */
public final class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
