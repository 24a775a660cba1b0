/*
 * Tap handler for a balloon in the pattern game. It toggles the view's selected state, plays the
 * balloon sound on a new clapPlayer, and scales the view to 1.5 while fading it out over 250 ms.
 * When the animation ends, PatternBalloonAnimatorListenerOne removes the balloon given to this
 * listener.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternBalloonClickListener implements View.OnClickListener {

    public final PatternGameActivity activity;
    public final ImageButton balloon;

    public PatternBalloonClickListener(PatternGameActivity activity, ImageButton balloon) {
        this.activity = activity;
        this.balloon = balloon;
    }

    @Override
    public void onClick(View v) {
        v.setSelected(!v.isSelected());

        // The previous clip is stopped and released first, so quick taps never leave a second
        // player open. If create returns null, the sound is skipped.
        if (activity.clapPlayer != null) {
            activity.clapPlayer.stop();
            activity.clapPlayer.release();
            activity.clapPlayer = null;
        }
        activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_balloon_blow2);
        if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {
            activity.clapPlayer.start();
        }
        v.animate().scaleX(1.5f).scaleY(1.5f).alpha(0f)
                .setDuration(250).setListener(new PatternBalloonAnimatorListenerOne(this));
    }
}
