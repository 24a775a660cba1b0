/*
 * After a quiz balloon's tap animation ends, removes the owner's balloon from its parent and
 * increments the activity's clickCount. A count of 13 or more before the increment finishes the
 * activity, so counting from zero the fourteenth removal ends it.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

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
        ViewGroup parent = (ViewGroup) owner.balloon.getParent();

        // A balloon with no parent has already been removed and is not counted again.
        if (parent != null) {
            parent.removeView(owner.balloon);
            if (owner.activity.clickCount++ >= 13)
                owner.activity.finish();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
