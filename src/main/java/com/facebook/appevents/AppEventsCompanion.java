/*
 * Its constructor keeps neither argument, so every instance behaves the same.
 */
package com.facebook.appevents;

/** The companion object of InternalAppEventsLogger and the classes merged with it; kind tells which. */
public final class AppEventsCompanion {
    public AppEventsCompanion(int kind, int marker) {
    }
}
