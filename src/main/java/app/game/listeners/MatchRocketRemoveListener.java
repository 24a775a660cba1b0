/*
 * Ends a launch started by MatchRocketClickListener. When the fly-up animation ends, it removes
 * owner.button from its parent and counts the removal in the activity's shared matchedCount.
 * Start, cancel and repeat callbacks do nothing.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Removes a launched Match button and finishes the activity after enough removals.
 */
public class MatchRocketRemoveListener implements Animator.AnimatorListener {

    public final MatchRocketClickListener owner;

    public MatchRocketRemoveListener(MatchRocketClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // The removed view is owner.button, not the animator's target, so the two must be the same
        // button.
        ViewGroup parent = (ViewGroup) owner.button.getParent();

        // A button already detached is neither removed nor counted again.
        if (parent != null) {

            parent.removeView(owner.button);

            // MatchBalloonRemoveListener increments the same counter. Finish comes at 9 or more,
            // the 10th removal counting from 0.
            if (owner.activity.matchedCount++ >= 9) {

                owner.activity.celebrating = false;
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
