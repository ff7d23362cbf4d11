package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnSessionTrackingFailedListener (com.adjust.sdk:adjust-android, which no registry here serves). */
public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure failureResponseData);
}
