/*
 * Shows the phone's build details and, on a button tap, writes a fixed message to a hidden text
 * view and opens a dialog with the same text. The interstitial is created and starts loading in
 * onCreate, so it has the whole time on screen to become ready before the user presses OK.
 * Pressing OK shows the ad if it has loaded and otherwise just closes the dialog. Every ad
 * callback is empty, so nothing further happens after the ad closes, fails to load or fails to
 * display.
 */
package com.car.mirror.linkCar;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class CheckingActivity extends AppCompatActivity implements MaxAdListener {

    public TextView phoneInfoView;
    public TextView congratsView;
    public MaxInterstitialAd interstitialAd;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checking);

        // The activity is both the ad's context and its listener, which is why it implements
        // MaxAdListener.
        interstitialAd = new MaxInterstitialAd(getString(R.string.APPLOVIN_INTER_ID_ONE), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();

        phoneInfoView = findViewById(R.id.phoneinfo);
        congratsView = findViewById(R.id.congart);
        // The five %s slots are filled in argument order; Build.VERSION.SDK is the API level as a
        // string.
        phoneInfoView.setText(
                String.format("MANUFACTURER: %s \nAPI LEVEL: %s \nDnDEVICE: %s\nMODEL: %s\nPRODUCT: %s",
                        Build.MANUFACTURER,
                        Build.VERSION.SDK,
                        Build.DEVICE, Build.MODEL,
                        Build.PRODUCT));

        Button btnCheck = findViewById(R.id.btncheck);
        btnCheck.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Built only from the manufacturer, so every tap produces the same text, shown in
                // both the text view and the dialog.
                final String message = "Your device" + Build.MANUFACTURER + "no device found.try again";
                congratsView.setVisibility(View.VISIBLE);
                congratsView.setText(message);

                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(CheckingActivity.this);

                // Setting Dialog Message
                dialogBuilder.setMessage(message);
                // Not cancelable, so back and outside taps do nothing; the OK button is the only
                // way to close it.
                dialogBuilder.setCancelable(false);

                DialogInterface.OnClickListener alertListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // When the ad is ready it is shown over the activity; otherwise cancel
                        // closes the dialog. In both cases AlertDialog also dismisses itself after
                        // a positive-button click.
                        if (interstitialAd.isReady()) {
                            interstitialAd.showAd();
                        } else {
                            dialog.cancel();
                        }

                    }
                };
                dialogBuilder.setPositiveButton("OK", alertListener);
                final AlertDialog alert = dialogBuilder.create();
                alert.setTitle("FAILED");
                alert.show();
            }
        });
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {

    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {

    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    /**
     * Failed loads are not retried, so isReady stays false and OK simply closes the dialog.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {

    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
