package com.google.firebase.analytics.connector.internal;

import registry.ComponentLookup;

/**
 * Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar (firebase-analytics, which no
 * registry here serves): its component factory hands out the one analytics connector.
 */
public class AnalyticsConnectorRegistrar {
    private static final Object CONNECTOR = new Object();

    public static Object _lambda$getComponents$0(ComponentLookup container) {
        return CONNECTOR;
    }
}
