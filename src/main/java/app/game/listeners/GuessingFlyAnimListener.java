package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

/**
 * Removes the balloon from its parent when its click animation ends, and counts it.
 */
public class GuessingFlyAnimListener implements Animator.AnimatorListener {
    public final GuessingBalloonClickListener owner;

    public GuessingFlyAnimListener(GuessingBalloonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup vg = (ViewGroup) owner.balloon.getParent();

        // A balloon that is already detached is not counted again.
        if (vg != null) {
            vg.removeView(owner.balloon);
            GuessingGameActivity act = owner.activity;
            // bubbleCount is shared with GuessingFallAnimListener; the fourteenth removal, which
            // finds 13, finishes the activity.
            if (act.bubbleCount++ >= 13)
                act.finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
