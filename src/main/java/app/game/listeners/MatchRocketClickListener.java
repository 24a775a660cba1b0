/*
 * Plays a launch sound and flies a Match button up once when it is tapped. onClick marks the view
 * selected, swaps the activity's clapPlayer for a new MediaPlayer on the launch sound and starts
 * it. It then animates the view and hands the end of that animation to a MatchRocketRemoveListener
 * that holds this listener. That remover takes button and activity from here, so button must be
 * the view being animated for the removal to hit it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MatchGameActivity;

/**
 * Launch-style tap handler for Match. It shares the clap player and removal counter with
 * MatchButtonClickListener.
 */
public class MatchRocketClickListener implements View.OnClickListener {

    public final MatchGameActivity activity;

    public final ImageButton button;

    public MatchRocketClickListener(MatchGameActivity activity, ImageButton button) {

        this.activity = activity;

        this.button = button;
    }

    @Override
    public void onClick(View view) {

        // The selected state acts as a one-shot latch, so a second tap does nothing.
        if (!view.isSelected()) {

            view.setSelected(true);

            // The previous clap player is released before a new one is made, keeping only one
            // alive.
            if (activity.clapPlayer != null) {

                // Stopping and releasing frees the old player. Clearing the field means a failed
                // create below leaves null rather than a released player.
                activity.clapPlayer.stop();
                activity.clapPlayer.release();
                activity.clapPlayer = null;
            }

            // MediaPlayer.create returns null when no player can be made, so the start below is
            // guarded.
            activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_sound_comedy_missle_launch);

            if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {

                activity.clapPlayer.start();
            }

            // The button rises 300 px over 800 ms to half opacity. MatchRocketRemoveListener then
            // removes it.
            view.animate().scaleX(1.5f).scaleY(1.5f).alpha(0.5f).translationY(-300).setDuration(800).setListener(new MatchRocketRemoveListener(this));
        }
    }
}
