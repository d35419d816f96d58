/*
 * Shows the steps layout and adds a banner ad at runtime on top of the content frame. The banner
 * is sized for phone or tablet, anchored to the bottom, and destroyed with the activity.
 */
package com.car.mirror.linkCar;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;

public class StepsActivity extends AppCompatActivity {

    public MaxAdView bannerAdView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steps);

        bannerAdView = new MaxAdView(getString(R.string.APPLOVIN_BANNER_ID), this);

        // Banner height: 90dp on tablets, 50dp on phones
        final boolean isTablet = AppLovinSdkUtils.isTablet(this);
        // dpToPx scales by screen density; for example, 50dp at density 2.0 gives 100 pixels.
        final int heightPx = AppLovinSdkUtils.dpToPx(this, isTablet ? 90 : 50);

        // Stretch to the width of the screen, anchored at the bottom
        final FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        // This gravity works because android.R.id.content is a FrameLayout, which honours
        // FrameLayout.LayoutParams.
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

        bannerAdView.setLayoutParams(layoutParams);

        // Black background behind the banner
        bannerAdView.setBackgroundColor(Color.BLACK);

        final ViewGroup rootView = findViewById(android.R.id.content);
        // Added last, so it is drawn above the inflated layout's views rather than pushing them
        // aside.
        rootView.addView(bannerAdView);

        bannerAdView.loadAd();
    }

    @Override
    public final void onDestroy() {
        // The banner is released before super.onDestroy tears down the activity.
        bannerAdView.destroy();
        super.onDestroy();
    }
}
