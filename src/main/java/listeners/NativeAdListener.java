/*
 * Keeps one native ad on the home screen at a time. Each load frees the ad held in
 * activity.nativeAd through the activity's loader, stores the new ad in its place and swaps the
 * new view into nativeAdLayout.
 */
package listeners;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.car.mirror.linkCar.MainActivity;

/**
 * Shows each loaded native ad alone in the home screen's native_ad_layout.
 */
public class NativeAdListener extends MaxNativeAdListener {

    private final MainActivity activity;

    public NativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
        // The previous ad is destroyed before it is replaced.
        if (activity.nativeAd != null) {
            activity.nativeAdLoader.destroy(activity.nativeAd);
        }
        activity.nativeAd = ad;
        // Clearing before adding leaves the layout with exactly one child, the latest ad view.
        activity.nativeAdLayout.removeAllViews();
        activity.nativeAdLayout.addView(nativeAdView);
    }
}
