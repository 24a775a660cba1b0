/*
 * When a Loco animation ends, re-enables input and the hint on the activity. It then either
 * celebrates, when built for the last item, or plays the next-item effect through the activity's
 * shared soundPlayer. Nothing happens once the activity is marked destroyed.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.animation.Animation;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoAnimationEndListener implements Animation.AnimationListener {

    public final boolean isLast;
    public final LocoGameActivity activity;

    public LocoAnimationEndListener(LocoGameActivity activity, boolean isLast) {
        this.activity = activity;
        this.isLast = isLast;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        if (activity.destroyed) {

            return;
        }

        activity.inputEnabled = true;
        activity.hintRunning = true;

        // idleTicks is reset only after the third round; in rounds 0 to 3 it keeps its value.
        if (activity.roundCount > 3) {

            activity.idleTicks = 0;
        }

        if (isLast) {

            LocoGameActivity.celebrate(activity);
        } else {

            // The previous player is stopped and released before it is replaced, so the activity
            // holds one MediaPlayer at a time.
            if (activity.soundPlayer != null) {

                activity.soundPlayer.stop();
                activity.soundPlayer.release();
                activity.soundPlayer = null;
            }

            activity.soundPlayer = MediaPlayer.create(activity, R.raw.effect_next);

            // MediaPlayer.create returns null when it cannot build a player, so start is guarded.
            if (activity.soundPlayer != null) {

                activity.soundPlayer.start();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
