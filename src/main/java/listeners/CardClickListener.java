/*
 * Turns a click on a home card into an action on the MainActivity it was built with. It chooses by
 * the stored position, not by the clicked view, so each card needs its own instance.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.car.mirror.linkCar.ConnectActivity;
import com.car.mirror.linkCar.MainActivity;

/**
 * Click handler of the home screen's card at a position: 0 is Connect, 1 is Rate.
 */
public class CardClickListener implements View.OnClickListener {

    private final MainActivity activity;
    private final int position;

    public CardClickListener(MainActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                activity.startActivity(new Intent(activity, ConnectActivity.class));
                break;
            case 1:
                // Position 1 reuses the activity's existing ratingDialog instead of building a new
                // one.
                activity.ratingDialog.show();
                break;
            default:
                break;
        }
    }
}
