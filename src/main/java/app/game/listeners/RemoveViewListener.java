/*
 * When a balloon's animation ends, removes the holder's button from its parent and counts the
 * removal in the activity's bubbleIndex. The activity finishes once enough balloons are gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class RemoveViewListener implements Animator.AnimatorListener {
    public final TracingBalloonClickListener holder;

    public RemoveViewListener(TracingBalloonClickListener holder) {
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
        // A null parent means the button is already detached, so nothing is counted twice.
        if (parent != null) {
            parent.removeView(this.holder.button);
            // The post-increment compares the old value, so starting from 0 the fourteenth removal
            // finishes the activity.
            if (this.holder.activity.bubbleIndex++ >= 13) {
                this.holder.activity.finish();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
