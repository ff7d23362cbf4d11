package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustAttribution (com.adjust.sdk:adjust-android, which no registry here serves): the attribution a listener gets. */
public class AdjustAttribution {
}
