package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Firebase Analytics' FirebaseAnalytics (which no registry here serves): it records
 * the events that it gets, in order, and sends none.
 */
public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The logged events: each name with its parameters. */
    public final List<Pair<String, Bundle>> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(Pair.create(name, params));
    }
}
