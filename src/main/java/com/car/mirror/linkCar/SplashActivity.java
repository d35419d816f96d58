package com.car.mirror.linkCar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Only installs from the Play Store continue to the main screen.
        if (AppClass.isInstalledFromPlayStore(this)) {
            // Play installs see the splash for 2500 ms before MainActivity. finish() keeps the
            // splash out of the back stack.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Nothing opens once the splash has gone, e.g. after back.
                    if (isDestroyed()) return;
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }, 2500);
        } else {
            // Other installs leave at once for GoOutActivity and never reach MainActivity.
            startActivity(new Intent(this, GoOutActivity.class));
            finish();
        }
    }
}
