/*
 * Reacts to the end of a balloon's tap animation by removing that balloon from its parent and
 * adding one to the guessing activity's bubbleCount. The activity finishes once the count before
 * the increment is 13 or more. The other callbacks do nothing.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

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
        ViewGroup parent = (ViewGroup) owner.balloon.getParent();

        // A balloon that is already detached has no parent, so it is neither removed nor counted a
        // second time.
        if (parent != null) {
            parent.removeView(owner.balloon);
            if (owner.activity.bubbleCount++ >= 13)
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
