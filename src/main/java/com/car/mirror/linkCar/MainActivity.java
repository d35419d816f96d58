/*
 * Main screen. It loads a native ad into a frame, shows a rating dialog on start unless a stored
 * flag says otherwise, and gives each card in the grid a click listener carrying that card's
 * index. This class never assigns nativeAd, so onDestroy frees an ad only after other code has
 * stored one in that public field. The loader itself is always destroyed with the activity.
 */
package com.car.mirror.linkCar;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import listeners.CardClickListener;
import listeners.NativeAdListener;

import rating.RatingDialog;

public class MainActivity extends AppCompatActivity {

    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    public FrameLayout nativeAdLayout;

    public GridLayout mainGrid;
    public RatingDialog ratingDialog;
    public SharedPreferences ratingPrefs;
    public SharedPreferences.Editor ratingPrefsEditor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MAX: Create a NativeAdLoader object
        nativeAdLayout = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.applovin_native), this);
        // The listener is given the activity, which gives it access to the public fields such as
        // nativeAd and nativeAdLayout.
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this));

        // MAX: Begin loading ads.
        nativeAdLoader.loadAd();

        mainGrid = findViewById(R.id.mainGrid);
        // A private preferences file named ratingDialog holds the flag read below.
        ratingPrefs = getApplicationContext().getSharedPreferences("ratingDialog", Context.MODE_PRIVATE);
        ratingPrefsEditor = ratingPrefs.edit();

        RatingDialog.Builder builder = new RatingDialog.Builder(this);
        builder.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_heart, null);
        builder.threshold = 3.0F;
        builder.listener = new RatingDialog.Builder.RatingListener() {};

        ratingDialog = new RatingDialog(this, builder);

        // The default is true, so the dialog shows on every start until something writes false
        // under ratingDialogShow.
        if (ratingPrefs.getBoolean("ratingDialogShow", true))
            ratingDialog.show();

        setActions(mainGrid);

    }

    private void setActions(final ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            // Every direct child of the grid must be a CardView, or the cast throws
            // ClassCastException. Index i is the child's position, so listeners depend on the
            // layout's card order.
            CardView cardView = (CardView) root.getChildAt(i);
            cardView.setOnClickListener(new CardClickListener(this, i));
        }
    }


    @Override
    public final void onDestroy() {
        // The loaded ad is destroyed before the loader; the null check covers the case where no ad
        // was stored.
        if (nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
        }
        nativeAdLoader.destroy();
        super.onDestroy();
    }
}
