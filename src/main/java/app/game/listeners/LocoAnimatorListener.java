/*
 * When the animation on the holder's button ends, the button is removed from its parent and the
 * activity's removal counter advances, finishing the activity after enough removals. The other
 * callbacks do nothing.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class LocoAnimatorListener implements Animator.AnimatorListener {
    public final LocoButtonClickListener holder;
    public LocoAnimatorListener(LocoButtonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewGroup parent = (ViewGroup) holder.button.getParent();
        // A button that is already detached is skipped, so it is neither counted nor able to
        // finish the activity again.
        if (parent != null) {
            parent.removeView(holder.button);
            // Post-increment: finishes when bubbleCount was already 13 or more. Counting from 0,
            // that is the fourteenth removal.
            if (holder.activity.bubbleCount++ >= 13) {
                holder.activity.finish();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
