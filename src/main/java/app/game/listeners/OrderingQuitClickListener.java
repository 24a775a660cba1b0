/*
 * The selection is read from and set on activity.quitButton, while the slide moves v, the view
 * that was tapped. The first tap swaps soundPlayer for a fresh player on the short slide sound and
 * marks quitButton selected before asking animateFloat to move v. A later tap finds quitButton
 * selected and ends the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.OrderingGameActivity;

/**
 * Two-tap quit. The first tap plays the slide sound, selects the quit button and slides the view
 * down 40% of its height. The second tap finishes.
 */
public class OrderingQuitClickListener implements View.OnClickListener {
    public final OrderingGameActivity activity;

    public OrderingQuitClickListener(OrderingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.quitButton.isSelected()) {
            // The previous player is stopped and released first, so only one is held. A failed
            // create leaves soundPlayer null and the tap silent.
            if (activity.soundPlayer != null) {
                activity.soundPlayer.stop();
                activity.soundPlayer.release();
                activity.soundPlayer = null;
            }
            activity.soundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.soundPlayer != null) {
                activity.soundPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // The height is read now: a view 200 px tall gives 80 as the last argument, and before
            // layout the height is 0, so that argument is 0.
            activity.animateFloat(v, 500, 0, v.getHeight() * 0.4f);
        } else {
            // destroyed is set before finish, as onBackPressed does, so pending callbacks stop.
            activity.destroyed = true;
            activity.finish();
        }
    }
}
