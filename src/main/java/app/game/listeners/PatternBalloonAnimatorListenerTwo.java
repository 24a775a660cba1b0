/*
 * Handles the end of the holder's button animation. When the fade ends, the button is taken out of
 * its parent and spawnCount is advanced.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class PatternBalloonAnimatorListenerTwo implements Animator.AnimatorListener {

    public final PatternButtonClickListener holder;

    public PatternBalloonAnimatorListenerTwo(PatternButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) holder.button.getParent();
        // Only a removal that actually happens is counted, so a second end callback on a detached
        // button does not add again. A count of 9 or more before the increment finishes the
        // activity.
        if (parent != null) {
            parent.removeView(holder.button);
            if (holder.activity.spawnCount++ >= 9) {
                holder.activity.finish();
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
