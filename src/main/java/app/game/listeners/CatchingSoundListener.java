/*
 * When a property animation ends, this listener can speak the catching game's current target
 * number. The sound comes from the activity's shared numberPlayer, which the activity owns and
 * this listener replaces each time, releasing any earlier player first.
 */
package app.game.listeners;

import android.animation.Animator;
import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

public class CatchingSoundListener implements Animator.AnimatorListener {
    public final CatchingGameActivity activity;
    public final boolean playSound;

    public CatchingSoundListener(CatchingGameActivity activity, boolean playSound) {
        this.activity = activity;
        this.playSound = playSound;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (this.activity.destroyed) {
            return;
        }
        if (this.playSound) {
            int resId = CatchingGameActivity.soundForNumberOf(this.activity, this.activity.targetNumber);
            // A resource id of 0 or less means no sound exists for the number, so nothing plays
            // and the old player is left running.
            if (resId > 0) {
                if (this.activity.numberPlayer != null) {
                    this.activity.numberPlayer.stop();
                    this.activity.numberPlayer.release();
                    this.activity.numberPlayer = null;
                }
                // MediaPlayer.create returns null when the resource cannot be opened, which is why
                // the result is checked before start.
                this.activity.numberPlayer = MediaPlayer.create(this.activity, resId);
                if (this.activity.numberPlayer != null) {
                    this.activity.numberPlayer.start();
                }
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
