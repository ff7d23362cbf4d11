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
    private static final c_2 PAIR = new c_2() {};
    private static final c_2 OTHER = new c_2() {};

    @Test
    public void eventsPersistAndAFailureIsReportedNotThrown() {
        l_2.persistEvent(PAIR, () -> Collections.singletonList("open"));
        l_2.persistEvent(PAIR, () -> Arrays.asList("launch", "close"));
        assertEquals(Arrays.asList("open", "launch", "close"), i_2.z0().events.get(PAIR));

        // One missing entry leaves the whole batch unsaved, and the failure disables l_2.
        PendingEvents batch = new PendingEvents();
        batch.put(OTHER, () -> Collections.singletonList("tap"));
        batch.put(PAIR, null);
        l_2.persistEvents(batch);
        assertTrue(i_2.z0().events.isEmpty());
        assertTrue(CrashGuard.isDisabled(l_2.class));
        List<ShadowLog.LogItem> reports = ShadowLog.getLogsForTag("CrashGuard");
        assertEquals("Required value was null.", reports.get(reports.size() - 1).throwable.getMessage());

        l_2.persistEvent(PAIR, () -> Collections.singletonList("later"));
        assertTrue(i_2.z0().events.isEmpty());
    }

    @Test
    public void logEventReachesTheLogger() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle parameters = new Bundle();
        parameters.putString("theme", "gold");
        new n_2(app).logEvent(parameters, "show_started");
        String logged = ShadowLog.getLogsForTag("AppEvents").get(0).msg;
        assertTrue(logged, logged.startsWith(app.getPackageName() + ": show_started Bundle["));
        assertTrue(logged, logged.contains("theme=gold"));
    }
}
