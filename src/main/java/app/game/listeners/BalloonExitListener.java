/*
 * Finishes a balloon's exit. When the animation that BalloonClickListener started ends, the tapped
 * button is taken off the screen and the hunting activity's shared bubbleCount goes up, and the
 * game ends after enough removals.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class BalloonExitListener implements Animator.AnimatorListener {
    public BalloonExitListener(BalloonClickListener balloonClickListener) {
        this.owner = balloonClickListener;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        ViewGroup viewGroup = (ViewGroup) this.owner.button.getParent();
        // Only a button still attached is removed and counted, so a detached one never adds to
        // bubbleCount.
        if (viewGroup != null) {
            viewGroup.removeView(this.owner.button);
            int bubbleCount = this.owner.activity.bubbleCount;
            this.owner.activity.bubbleCount = bubbleCount + 1;
            // The test uses the count from before the increment, so the activity finishes on the
            // removal that raises bubbleCount from 13 to 14, or on any later one.
            if (bubbleCount >= 13) {
                this.owner.activity.finish();
            }
        }
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }

    public final BalloonClickListener owner;
}
