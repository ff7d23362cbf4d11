package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' ResponseInfo: which adapter served an ad. */
public final class ResponseInfo {
    private final String mediationAdapterClassName;

    ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    /** The info of an ad that the stand-in serves, from the AdMob network itself. */
    public static ResponseInfo admob() {
        return new ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter");
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
