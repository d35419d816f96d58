/*
 * Robolectric tests of two library classes, used only through their public calls. One test fills a
 * cache past its size and checks which entries remain. Two tests mark this process as in the
 * background, register a listener with the tracker, move an activity through stop and start, and
 * record each Boolean reported.
 */
package com.car.mirror.linkCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;

import com.google.android.gms.internal.base.zak;
import com.iab.omid.library.applovin.b.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 10 and 11: the drawable cache and the app-state tracking for ad sessions. */
@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    @Test
    public void cacheEvictsLeastRecentlyUsedBeyondTen() {
        zak cache = new zak();
        for (int key = 0; key < 10; key++) {
            // ColorDrawable(key) gives each entry a color equal to its key, so key 0 can later be
            // recognized by color 0.
            cache.put(key, new ColorDrawable(key));
        }
        // Reading key 0 before the eleventh put leaves key 1 as the oldest untouched entry, so key
        // 1 is the one expected to go.
        cache.get(0);
        cache.put(10, new ColorDrawable());
        assertEquals(10, cache.size());
        assertNull(cache.get(1));
        assertEquals(0, ((ColorDrawable) cache.get(0)).getColor());
    }

    /** Robolectric's process is in the foreground unless told otherwise. */
    private static void putProcessInBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo("com.car.mirror.linkCar", Process.myPid(), null);
        info.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        // With the only listed process at cached importance, the test starts from a background
        // state.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(info));
    }

    @Test
    public void trackingTellsForegroundChangesUntilStopped() {
        putProcessInBackground();
        List<Boolean> heard = new ArrayList<>();
        b_2 tracker = b_2.a();
        tracker.a(RuntimeEnvironment.getApplication());
        tracker.a(heard::add);
        tracker.b();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        activity.stop();
        activity.restart().start();
        // Expected: the first stop reports false, the restart reports true, and the stop after c()
        // reports nothing.
        tracker.c();
        activity.stop();
        assertEquals(Arrays.asList(false, true), heard);
    }

    @Test
    public void trackingIgnoresOtherContexts() {
        putProcessInBackground();
        List<Boolean> heard = new ArrayList<>();
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        b_2 tracker = b_2.a();
        // The tracker gets the activity rather than the application, and nothing is expected to be
        // heard.
        tracker.a(activity.get());
        tracker.a(heard::add);
        tracker.b();
        activity.stop();
        tracker.c();
        assertEquals(Arrays.asList(), heard);
    }
}
