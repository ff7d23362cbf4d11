/*
 * Checks event persistence and logging through BundledHelpers. Events saved under an
 * access-token/app pair are appended in order, and readAndClearStore returns and empties the
 * store. A failing batch saves nothing, is reported through the CrashGuard log tag instead of
 * being thrown, and disables later persistence. The logger writes the package name, the event name
 * and the parameter bundle under the AppEvents tag.
 */
package com.facebook.appevents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import crashguard.CrashGuard;
import pending.PendingEvents;

@RunWith(RobolectricTestRunner.class)
public class AppEventsTest {
    /**
     * Two anonymous instances give two distinct keys, so batches under different pairs can be told
     * apart.
     */
    private static final AccessTokenAppIdPair PAIR = new AccessTokenAppIdPair() {};
    private static final AccessTokenAppIdPair OTHER = new AccessTokenAppIdPair() {};

    @Test
    public void eventsPersistAndAFailureIsReportedNotThrown() {
        BundledHelpers.persistEvent(PAIR, () -> Collections.singletonList("open"));
        BundledHelpers.persistEvent(PAIR, () -> Arrays.asList("launch", "close"));
        // Both calls were made under PAIR, so their lists are joined in call order. Reading also
        // clears the store, which lets the later checks start from empty.
        assertEquals(Arrays.asList("open", "launch", "close"), AppEventDiskStore.readAndClearStore().events.get(PAIR));

        // One missing entry leaves the whole batch unsaved, and the failure disables
        // BundledHelpers.
        PendingEvents batch = new PendingEvents();
        batch.put(OTHER, () -> Collections.singletonList("tap"));
        // The null value for PAIR makes the whole batch fail, and the valid entry under OTHER is
        // not saved either.
        batch.put(PAIR, null);
        BundledHelpers.persistEvents(batch);
        assertTrue(AppEventDiskStore.readAndClearStore().events.isEmpty());
        assertTrue(CrashGuard.isDisabled(BundledHelpers.class));
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("CrashGuard");
        // The last CrashGuard log entry carries the caught throwable, and its message names the
        // null value.
        assertEquals("Required value was null.", reports.get(reports.size() - 1).throwable.getMessage());

        BundledHelpers.persistEvent(PAIR, () -> Collections.singletonList("later"));
        // Once BundledHelpers is disabled, even a valid single event is dropped.
        assertTrue(AppEventDiskStore.readAndClearStore().events.isEmpty());
    }

    @Test
    public void logEventReachesTheLogger() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle parameters = new Bundle();
        parameters.putString("theme", "gold");
        new InternalAppEventsLogger(app).logEvent(parameters, "show_started");
        String logged = ShadowLog.getLogsForTag("AppEvents").get(0).msg;
        // The logged line is the package name, a colon, the event name, then the Bundle's string
        // form.
        assertTrue(logged, logged.startsWith(app.getPackageName() + ": show_started Bundle["));
        assertTrue(logged, logged.contains("theme=gold"));
    }
}
