package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustSessionFailure (com.adjust.sdk:adjust-android, which no registry here serves): a failed session's data. */
public class AdjustSessionFailure {
}
