/*
 * Robolectric tests of the start-up path. They set the installer recorded for this app, then run
 * AppClass, its installer check, SplashActivity and GoOutActivity. They check SDK setup, which
 * screen starts next and when, and the store intents.
 */
package com.car.mirror.linkCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs 1 to 3: app start, launch and the store redirect. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the installer that the package manager reports for this app's own package.
     */
    private void setInstaller(String installer) {
        app.getPackageManager().setInstallerPackageName(app.getPackageName(), installer);
    }

    @Test
    public void playInstallSetsUpAds() {
        setInstaller("com.android.vending");
        // onCreate is called again on the existing application, so start-up reruns with the new
        // installer in place.
        app.onCreate();
        assertEquals(AppLovinMediationProvider.MAX, AppLovinSdk.getInstance(app).getMediationProvider());
    }

    @Test
    public void onlyListedInstallersCountAsPlay() {
        // With no installer set the check is false; of the names tried, only the two Google
        // packages count.
        assertFalse(AppClass.isInstalledFromPlayStore(app));
        setInstaller("com.example.store");
        assertFalse(AppClass.isInstalledFromPlayStore(app));
        setInstaller("com.google.android.feedback");
        assertTrue(AppClass.isInstalledFromPlayStore(app));
        setInstaller("com.android.vending");
        assertTrue(AppClass.isInstalledFromPlayStore(app));
    }

    @Test
    public void otherInstallLeavesForGoOutAtOnce() {
        // With no installer set, the splash hands over to GoOutActivity during setup and finishes
        // without waiting.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertEquals(GoOutActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void playInstallOpensMainAfterSplash() {
        setInstaller("com.android.vending");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        // Idling 2499 ms, then 1 ms more, pins the splash delay to exactly 2500 ms, since nothing
        // may start one millisecond early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2499));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void storeButtonOpensMarketThenWebListing() {
        GoOutActivity goOut = Robolectric.setupActivity(GoOutActivity.class);
        goOut.findViewById(R.id.buttonGooglePlay).performClick();
        Intent market = shadowOf(goOut).getNextStartedActivity();
        assertEquals("market://details?id=com.car.mirror.linkCar", market.getDataString());
        // The flags must match exactly, so any extra flag on the market intent fails here.
        assertEquals(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY, market.getFlags());

        // Nothing handles market: here; a browser handles the web listing.
        String web = "https://play.google.com/store/apps/details?id=com.car.mirror.linkCar";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // nothing resolves, so the market intent fails and the web fallback runs.
        shadowOf(app).checkActivities(true);
        goOut.findViewById(R.id.buttonGooglePlay).performClick();
        assertEquals(web, shadowOf(goOut).getNextStartedActivity().getDataString());
    }
}
