/*
 * Handles a tap on a Wood puzzle balloon. It flips the view's selection, replaces the activity's
 * clap sound with the balloon-pop sound, and scales and fades the view. A
 * WoodBalloonRemoveListener then removes the button when the animation ends.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

public class WoodPuzzleButtonClickListener implements View.OnClickListener {

    public final WoodPuzzleGameActivity activity;

    public final ImageButton button;

    public WoodPuzzleButtonClickListener(WoodPuzzleGameActivity activity, ImageButton button) {

        this.activity = activity;

        this.button = button;
    }

    @Override
    public void onClick(View view) {

        // Selection is toggled, so a second tap deselects, yet the sound and animation still run
        // again.
        view.setSelected(!view.isSelected());

        // The previous player is stopped and released first, so the activity holds no more than
        // one clapPlayer. create may return null, hence the guard below.
        if (activity.clapPlayer != null) {

            activity.clapPlayer.stop();
            activity.clapPlayer.release();
            activity.clapPlayer = null;
        }

        activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_balloon_blow2);

        if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {

            activity.clapPlayer.start();
        }

        // The view grows to 1.5x and fades to 0 over 250 ms; the listener removes this.button, not
        // the view passed in.
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(250).setListener(new WoodBalloonRemoveListener(this));
    }
}
