/*
 * Removes a Match button from its parent once its pop animation ends, and counts removals in the
 * activity's matchedCount. When that count reaches its limit, it clears celebrating and finishes
 * the activity.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

public class MatchBalloonRemoveListener implements Animator.AnimatorListener {

    public final MatchButtonClickListener owner;

    public MatchBalloonRemoveListener(MatchButtonClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // The button given to the click listener is removed. A null parent means it has already
        // been removed, so a later end event for the same button neither removes nor counts again.
        ViewGroup parent = (ViewGroup) owner.button.getParent();

        if (parent != null) {

            parent.removeView(owner.button);

            // Old value compared: finish comes at 9 or more, the 10th removal counting from 0.
            // MatchRocketRemoveListener bumps the same counter.
            if (owner.activity.matchedCount++ >= 9) {

                // celebrating is cleared in the same branch, right before finish().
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
