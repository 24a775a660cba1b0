/*
 * Launches the tapped view in the pattern game. The first tap marks the view selected, replays a
 * launch sound through the activity's shared clapPlayer, and animates the view upward while it
 * fades. PatternBalloonAnimatorListenerTwo receives the animation's events and gets this listener
 * as its argument.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternButtonClickListener implements View.OnClickListener {

    public final ImageButton button;
    public final PatternGameActivity activity;

    public PatternButtonClickListener(PatternGameActivity activity, ImageButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        // The selected flag acts as a one-shot guard, so later taps on the same view do nothing.
        if (!view.isSelected()) {
            view.setSelected(true);

            if (activity.clapPlayer != null) {
                activity.clapPlayer.stop();
                activity.clapPlayer.release();
                activity.clapPlayer = null;
            }

            activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_sound_comedy_missle_launch);

            if (
                    activity.clapPlayer != null &&
                            !activity.clapPlayer.isPlaying()) {
                activity.clapPlayer.start();
            }

            // Over 800 ms the view grows to 1.5 times its size, fades to half opacity and rises
            // 300 px.
            view.animate().
                    scaleX(1.5f).
                    scaleY(1.5f)
                    .alpha(.5f)
                    .translationY(-300)
                    .setDuration(800)
                    .setListener(new PatternBalloonAnimatorListenerTwo(this));
        }

    }
}
