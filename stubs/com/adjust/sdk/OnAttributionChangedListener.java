package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnAttributionChangedListener (com.adjust.sdk:adjust-android, which no registry here serves). */
public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
