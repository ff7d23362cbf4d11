/*
 * Groups persisted app events by token and app id pair in a map, where each pair owns one list
 * that keeps growing.
 */
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Persisted app events, by the token and app id pair they were logged under. */
public final class PersistedEvents {
    public final Map<AccessTokenAppIdPair, List<Object>> events = new HashMap<>();

    /** Adds events under a pair, after those it already holds. */
    public void addEvents(AccessTokenAppIdPair pair, List appEvents) {
        // The first add for a pair creates its list; repeated events are kept as they are, not
        // merged.
        events.computeIfAbsent(pair, key -> new ArrayList<>()).addAll(appEvents);
    }
}
