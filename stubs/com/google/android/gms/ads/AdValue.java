package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdValue: what an ad earned, in micros of a currency. */
public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }
}
