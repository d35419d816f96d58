/*
 * Robolectric tests of the home screen. They start MainActivity with or without a stored rating
 * flag, feed native ad views and ratings to it directly, and check the dialog, the ad layout and
 * the next started activity.
 */
package com.car.mirror.linkCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import com.applovin.mediation.nativeAds.MaxNativeAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import listeners.NativeAdListener;

/** Jobs 4 to 6: the home screen, its cards and the rating prompt. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Same file and key as RatingDialog writes, so a flag stored here decides whether MainActivity
     * shows the prompt on creation.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ratingDialog", Context.MODE_PRIVATE);

    @Test
    public void homeShowsPromptAndEachNativeAdAlone() {
        // With no flag stored, creating the activity shows its rating dialog at once.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertSame(main.ratingDialog, ShadowDialog.getLatestDialog());
        assertTrue(main.ratingDialog.isShowing());

        NativeAdListener listener = new NativeAdListener(main);
        // Only the swapped view is checked, so null is passed for the ad itself.
        listener.onNativeAdLoaded(new MaxNativeAdView(MaxNativeAdView.MEDIUM_TEMPLATE_1, main), null);
        MaxNativeAdView second = new MaxNativeAdView(MaxNativeAdView.MEDIUM_TEMPLATE_1, main);
        listener.onNativeAdLoaded(second, null);
        assertEquals(1, main.nativeAdLayout.getChildCount());
        assertSame(second, main.nativeAdLayout.getChildAt(0));
    }

    @Test
    public void promptStaysHiddenOnceRated() {
        // commit writes synchronously, so the flag is in place before the activity reads it.
        prefs.edit().putBoolean("ratingDialogShow", false).commit();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cardsOpenConnectAndThePrompt() {
        // The stored flag keeps the prompt hidden on start, so the later isShowing check proves
        // that card 1 opened it.
        prefs.edit().putBoolean("ratingDialogShow", false).commit();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.mainGrid.getChildAt(0).performClick();
        assertEquals(ConnectActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.mainGrid.getChildAt(1).performClick();
        assertTrue(main.ratingDialog.isShowing());
    }

    @Test
    public void ratingAtThresholdOpensStoreAndHidesPrompt() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // The rating bar argument can be null because onRatingChanged never reads it; 3.0 sits
        // exactly at the threshold, so >= opens the store.
        main.ratingDialog.onRatingChanged(null, 3.0F, true);
        assertFalse(prefs.getBoolean("ratingDialogShow", true));
        assertFalse(main.ratingDialog.isShowing());
        assertEquals("market://details?id=com.car.mirror.linkCar", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void ratingBelowThresholdOpensNothing() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // 2.0 falls below the threshold, yet the flag is still cleared and no store intent starts.
        main.ratingDialog.onRatingChanged(null, 2.0F, true);
        assertFalse(prefs.getBoolean("ratingDialogShow", true));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
