/*
 * Holds the events in memory in one static field, under the class lock. The persist methods take
 * them with readAndClearStore, add to them and put them back with saveEventsToDisk.
 */
package com.facebook.appevents;

/** The process's store of persisted app events. */
public final class AppEventDiskStore {
    private static PersistedEvents stored;

    private AppEventDiskStore() {
    }

    /** Takes the stored events out, leaving the store empty. */
    public static synchronized PersistedEvents readAndClearStore() {
        PersistedEvents events = stored != null ? stored : new PersistedEvents();
        stored = null;
        return events;
    }

    /** Stores events, in place of any stored before. */
    public static synchronized void saveEventsToDisk(PersistedEvents events) {
        stored = events;
    }
}
