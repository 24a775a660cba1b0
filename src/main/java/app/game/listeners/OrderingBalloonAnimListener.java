/*
 * End-of-animation hook for a tapped balloon or rocket button. It removes the button from its
 * parent, counts the removal in the activity's bonusCount, and finishes the activity once enough
 * buttons have gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class OrderingBalloonAnimListener implements Animator.AnimatorListener {
    public final OrderingBalloonClickListener owner;

    public OrderingBalloonAnimListener(OrderingBalloonClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewGroup parent = (ViewGroup) owner.button.getParent();
        // A button with no parent is skipped, so it is never counted twice.
        if (parent != null) {
            parent.removeView(owner.button);
            // The comparison uses the value before the increment, so the call that sees 13
            // finishes the activity. Starting from 0, that is the fourteenth removal.
            if (owner.activity.bonusCount++ >= 13) {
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
