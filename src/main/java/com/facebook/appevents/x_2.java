package com.facebook.appevents;

import java.util.List;

/** The app events of one session. */
public interface x_2 {
    /** The events that are still to be persisted. */
    List d();
}
