/*
 * Robolectric tests of the connect, checking and steps screens. Every path taken is the one for a
 * missing ad. They press buttons through the activities' public view fields, read the next started
 * activity, inspect the failure dialog and drive StepsActivity through its lifecycle to check its
 * banner.
 */
package com.car.mirror.linkCar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.applovin.mediation.ads.MaxAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 7 to 9: the connect, checking and steps screens. No ad is ever ready offline. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Returns the class name of the next started activity; a NullPointerException fails the test
     * when nothing was started.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void connectOpensCheckingAndReadOpensSteps() {
        ConnectActivity connect = Robolectric.setupActivity(ConnectActivity.class);
        connect.connectButton.performClick();
        assertEquals(CheckingActivity.class.getName(), next(connect));
        // Calling onAdHidden directly stands for the ad being closed, which must lead to the same
        // screen as the click.
        connect.onAdHidden(null);
        assertEquals(CheckingActivity.class.getName(), next(connect));
        connect.readButton.performClick();
        assertEquals(StepsActivity.class.getName(), next(connect));
    }

    @Test
    public void checkShowsFailureAndOkCancels() {
        CheckingActivity checking = Robolectric.setupActivity(CheckingActivity.class);
        String info = checking.phoneInfoView.getText().toString();
        // The phone info must include both the maker and the model strings from Build.
        assertTrue(info.contains(Build.MANUFACTURER) && info.contains(Build.MODEL));
        assertEquals(View.GONE, checking.congratsView.getVisibility());

        checking.findViewById(R.id.btncheck).performClick();
        // The parts are joined with no spaces, so the activity's text must match character for
        // character.
        String message = "Your device" + Build.MANUFACTURER + "no device found.try again";
        assertEquals(View.VISIBLE, checking.congratsView.getVisibility());
        assertEquals(message, checking.congratsView.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Not cancelable means back or an outside touch does not close the dialog.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("FAILED", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(message, ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());

        // OK with no ad ready cancels the dialog, not only closes it.
        List<DialogInterface> cancelled = new ArrayList<>();
        dialog.setOnCancelListener(cancelled::add);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posts, so the cancel listener has fired before the list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(dialog), cancelled);
    }

    @Test
    public void stepsShowsBlackBannerAtTheBottomUntilDestroyed() {
        ActivityController<StepsActivity> controller = Robolectric.buildActivity(StepsActivity.class).setup();
        StepsActivity steps = controller.get();
        ViewGroup content = steps.findViewById(android.R.id.content);
        // The banner is expected as the last child of the content frame, added after the layout.
        MaxAdView banner = (MaxAdView) content.getChildAt(content.getChildCount() - 1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        // The height is 50 dp in pixels: at density 1.0 that is 50, at 2.75 it is
        // Math.round(137.5) = 138.
        assertEquals(Math.round(50 * steps.getResources().getDisplayMetrics().density), params.height);
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        // MaxAdView paints the color on its background view, its only child before an ad loads.
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getChildAt(0).getBackground()).getColor());

        // Leaving the screen destroys the banner, so it stops refreshing.
        controller.pause().stop().destroy();
        // The destroyed state is read from the banner's toString output.
        assertTrue(banner.toString().contains("isDestroyed=true"));
    }
}
