/*
 * Screen with a single button that opens this app's store listing. It first tries a market: URI,
 * and if no activity handles that scheme it falls back to the web listing.
 */
package com.car.mirror.linkCar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class GoOutActivity extends AppCompatActivity {

    public Intent marketIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_out);

        Button btnGpStore = findViewById(R.id.buttonGooglePlay);
        btnGpStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The package name comes from the running context, so the listing matches the
                    // package this build is installed under.
                    marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getBaseContext().getPackageName()));
                    // With NO_HISTORY, the store activity is not kept on the back stack once the
                    // user leaves it.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                    startActivity(marketIntent);

                } catch (ActivityNotFoundException anfe) {
                    // This runs only after ActivityNotFoundException; it has no catch of its own,
                    // so the same exception would propagate from here if nothing handles the web
                    // URI either.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getBaseContext().getPackageName())));
                }
            }
        });
    }
}
