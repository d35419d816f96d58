/*
 * Builds the rating prompt in code from a Builder's icon and threshold, then reacts to each rating
 * change. The Builder's context, not the dialog's own, writes the preference and starts the store
 * activity. The Builder's listener must be set before any rating, since onRatingChanged calls it
 * without a null check.
 */
package rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Rating prompt: the builder's icon over a five star rating bar. A rating stores
 * "ratingDialogShow" = false in the "ratingDialog" preferences, opens the store listing when it is
 * at or above the threshold, tells the listener and closes the prompt.
 */
public class RatingDialog extends AppCompatDialog implements RatingBar.OnRatingBarChangeListener {

    /**
     * Only the Builder reference is kept, so threshold and listener are read at rating time, not
     * at construction.
     */
    private final Builder builder;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;

        ImageView iconView = new ImageView(context);
        iconView.setImageDrawable(builder.icon);
        RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // With whole-star steps and five stars, a rating lands on a whole number from 0 to 5.
        ratingBar.setStepSize(1.0F);
        ratingBar.setOnRatingBarChangeListener(this);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(iconView);
        layout.addView(ratingBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(layout);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        Context context = builder.context;
        // This is written before the threshold check, so any rating, high or low, records the
        // flag; apply updates memory at once and disk later.
        context.getSharedPreferences("ratingDialog", Context.MODE_PRIVATE).edit().putBoolean("ratingDialogShow", false).apply();

        // With a threshold of 3, a rating of 3.0 clears it and opens the store, while 2.0 only
        // records the flag.
        boolean thresholdCleared = rating >= builder.threshold;
        if (thresholdCleared) {
            String id = context.getPackageName();
            try {
                Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id));
                // NO_HISTORY keeps the store screen out of the back stack once the user leaves it.
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY);
                context.startActivity(marketIntent);
            } catch (ActivityNotFoundException anfe) {
                // When nothing handles market: links, the web listing for the same package is
                // opened instead.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + id)));
            }
        }
        // The listener hears the rating and the comparison result after any store launch and
        // before the dialog closes.
        builder.listener.onRatingSelected(rating, thresholdCleared);
        dismiss();
    }

    public static class Builder {

        public final Context context;
        public Drawable icon;
        public float threshold;
        public RatingListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Told of each rating. The default does nothing, so a caller overrides only what it needs.
         */
        public interface RatingListener {
            default void onRatingSelected(float rating, boolean thresholdCleared) {
            }
        }
    }
}
