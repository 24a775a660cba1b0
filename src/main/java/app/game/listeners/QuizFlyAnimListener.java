package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

/**
 * Removes the quiz balloon from its parent when its click animation ends, and counts it.
 */
public class QuizFlyAnimListener implements Animator.AnimatorListener {
    public final QuizBalloonClickListener owner;

    public QuizFlyAnimListener(QuizBalloonClickListener owner) {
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
            QuizLearnActivity act = owner.activity;
            // Post-increment: the removal that finds clickCount at 13, the fourteenth, finishes
            // the activity.
            if (act.clickCount++ >= 13)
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
