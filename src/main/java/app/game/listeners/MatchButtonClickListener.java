/*
 * Handles a tap on a Match balloon. It flips the view's selection, replaces the activity's clap
 * sound with the balloon-pop sound, and scales and fades the view. A MatchBalloonRemoveListener
 * then removes the button when the animation ends.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchButtonClickListener implements View.OnClickListener {

    public final MatchGameActivity activity;

    public final ImageButton button;

    public MatchButtonClickListener(MatchGameActivity activity, ImageButton button) {

        this.activity = activity;

        this.button = button;
    }

    @Override
    public void onClick(View view) {

        // There is no latch here, unlike MatchRocketClickListener. Every tap flips selection
        // and restarts the sound and pop.
        view.setSelected(!view.isSelected());

        // The previous player is stopped and released first, so a quick second tap cuts off the
        // earlier sound. The activity holds no more than one clapPlayer.
        if (activity.clapPlayer != null) {

            activity.clapPlayer.stop();
            activity.clapPlayer.release();
            activity.clapPlayer = null;
        }

        activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_balloon_blow2);

        // MediaPlayer.create may return null, so start is guarded.
        if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {

            activity.clapPlayer.start();
        }

        // The view grows to 1.5x and fades to 0 over 250 ms. The listener removes this.button, not
        // the view passed in.
        view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f).setDuration(250).setListener(new MatchBalloonRemoveListener(this));
    }
}
