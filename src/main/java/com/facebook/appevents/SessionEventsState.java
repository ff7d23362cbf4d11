package com.facebook.appevents;

import java.util.List;

/** The app events of one session. */
public interface SessionEventsState {
    /** The events that are still to be persisted. */
    List getEventsToPersist();
}
