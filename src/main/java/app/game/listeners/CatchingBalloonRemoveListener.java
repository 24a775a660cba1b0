/*
 * Removes a tapped Catching button from its parent once its tap animation ends, and counts each
 * removal in the activity's bubbleCount. When that count passes its limit, the activity finishes.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class CatchingBalloonRemoveListener implements Animator.AnimatorListener {

    public final CatchingButtonClickListener owner;

    public CatchingBalloonRemoveListener(CatchingButtonClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        ViewGroup parent = (ViewGroup) owner.button.getParent();

        if (parent != null) {

            parent.removeView(owner.button);

            // The old value is compared, so 13 or more finishes: the 14th removal counting from 0.
            // If the parent is null, the button is not removed and the count does not change.
            if (owner.activity.bubbleCount++ >= 13) {

                owner.activity.finish();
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
