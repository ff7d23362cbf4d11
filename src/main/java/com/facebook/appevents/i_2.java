package com.facebook.appevents;

/** The process's store of persisted app events. */
public final class i_2 {
    private static w_2 stored;

    private i_2() {
    }

    /** Takes the stored events out, leaving the store empty. */
    public static synchronized w_2 z0() {
        w_2 events = stored != null ? stored : new w_2();
        stored = null;
        return events;
    }

    /** Stores events, in place of any stored before. */
    public static synchronized void A0(w_2 events) {
        stored = events;
    }
}
