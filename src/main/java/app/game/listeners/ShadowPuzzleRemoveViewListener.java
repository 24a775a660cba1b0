/*
 * When a balloon's animation ends in the shadow puzzle, removes the holder's button from its
 * parent and counts it in poppedCount. The activity finishes once enough balloons are gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class ShadowPuzzleRemoveViewListener implements Animator.AnimatorListener {
    public final ShadowBalloonClickListener holder;

    public ShadowPuzzleRemoveViewListener(ShadowBalloonClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) this.holder.button.getParent();
        // A null parent means the button is already detached, so the removal is not counted again.
        if (parent != null) {
            parent.removeView(this.holder.button);
            // The post-increment compares the old value, so starting from 0 the fourteenth removal
            // finishes the activity.
            if (this.holder.activity.poppedCount++ >= 13) {
                this.holder.activity.finish();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
