/*
 * A single enum constant serves as the SDK initialization callback, and its onSdkInitialized
 * ignores the configuration it receives.
 */
package listeners;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * The listener that AppClass hands to AppLovinSdk.initializeSdk. Ads are loaded by each screen on
 * its own, so nothing waits for the SDK to finish.
 */
public enum SdkInitListener implements AppLovinSdk.SdkInitializationListener {
    INSTANCE;

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
    }
}
