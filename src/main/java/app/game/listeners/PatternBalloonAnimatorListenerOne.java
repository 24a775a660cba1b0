/*
 * Runs when a popped balloon's fade-out ends. It removes the owner's balloon from its parent and
 * counts the removal, finishing the pattern game once enough balloons are gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class PatternBalloonAnimatorListenerOne implements Animator.AnimatorListener {

    public final PatternBalloonClickListener owner;

    public PatternBalloonAnimatorListenerOne(PatternBalloonClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) owner.balloon.getParent();
        if (parent != null) {
            parent.removeView(owner.balloon);
            // The check reads spawnCount before adding one. At 9 the activity finishes and the
            // count becomes 10. A balloon that is already detached is not counted.
            if (owner.activity.spawnCount++ >= 9) {
                owner.activity.finish();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
