/*
 * Menu screen with two buttons. Connect goes to CheckingActivity, through an interstitial when one
 * has loaded. Read opens StepsActivity directly. The activity is its own click listener and ad
 * listener. When an ad is shown, the onAdHidden and onAdDisplayFailed callbacks perform the
 * deferred navigation.
 */
package com.car.mirror.linkCar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class ConnectActivity extends AppCompatActivity implements View.OnClickListener, MaxAdListener {

    public Button connectButton;
    public Button readButton;
    public MaxInterstitialAd interstitialAd;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);

        // Uses the same ad unit string as CheckingActivity, but each activity creates and loads
        // its own instance.
        interstitialAd = new MaxInterstitialAd(getString(R.string.APPLOVIN_INTER_ID_ONE), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        connectButton = findViewById(R.id.btnConnect);
        readButton = findViewById(R.id.btnRead);

        connectButton.setOnClickListener(this);
        readButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConnect:
                // When an ad shows, navigation waits for onAdHidden (or onAdDisplayFailed). When
                // none is ready, CheckingActivity opens at once, so each path opens it once.
                if (interstitialAd.isReady()) {
                    interstitialAd.showAd();
                } else {
                    // The Intent targets CheckingActivity by class, with the base context
                    // supplying the package.
                    startActivity(new Intent(getBaseContext(), CheckingActivity.class));
                }
                break;

            case R.id.btnRead:
                startActivity(new Intent(getBaseContext(), StepsActivity.class));
                break;

            default:
                break;
        }
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // Runs when the user closes the interstitial and completes the navigation that the connect
        // tap deferred.
        startActivity(new Intent(getBaseContext(), CheckingActivity.class));
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    /**
     * Failed loads are not retried, so later connect taps take the not-ready branch and open
     * CheckingActivity directly.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // A failed display still navigates, so the connect tap is not lost.
        startActivity(new Intent(getBaseContext(), CheckingActivity.class));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
