/*
 * Starts the AppLovin ad SDK when the app process starts, but only for installs that pass the
 * installer check. The same static check is public so that other screens can branch on it too.
 */
package com.car.mirror.linkCar;

import android.app.Application;
import android.content.Context;

import com.applovin.sdk.AppLovinMediationProvider;
import com.applovin.sdk.AppLovinSdk;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listeners.SdkInitListener;

public class AppClass extends Application {
    public static final int DEFAULT_VALUE = 0;

    public static boolean isInstalledFromPlayStore(Context context) {
        // Either installer package name counts as a Play Store install; a null installer yields
        // false before the list is consulted.
        List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
        final String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && validInstallers.contains(installer);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        if (isInstalledFromPlayStore(this)) {
            // The mediation provider is set before initializeSdk, so MAX is already selected when
            // initialization begins.
            AppLovinSdk.getInstance(this).setMediationProvider(AppLovinMediationProvider.MAX);
            AppLovinSdk.initializeSdk(this, SdkInitListener.INSTANCE);
        }
    }
}
