package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * Each tap speeds the windmill fan up by shortening its animation duration.
 */
public class MainSpeedClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainSpeedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    //region Implementation of Click Listener
    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        if (activity.windmillFanAnimation != null) {
            // Above 1000 ms it drops by 1000, otherwise by 200: 2500→1500→500→300→100.
            if (activity.fanAnimationDuration > 1000) {
                activity.fanAnimationDuration = activity.fanAnimationDuration - 1000;
            } else {
                activity.fanAnimationDuration = activity.fanAnimationDuration - 200;
            }

            // Never reaches zero. From 100 the next tap gives -100, which is reset to 100.
            if (activity.fanAnimationDuration <= 0) {
                activity.fanAnimationDuration = 100;
            }

            activity.windmillFanAnimation.setDuration(activity.fanAnimationDuration);
        }
    }
    //endregion
}
