package com.google.ads.mediation;

/** Stand-in for Google Mobile Ads' AbstractAdViewAdapter, the adapter of a mediated AdMob ad. */
public abstract class AbstractAdViewAdapter {
}
