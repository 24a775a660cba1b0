/*
 * Animation listener for a flying wood puzzle piece; only the end of the animation does anything.
 * At the end it detaches the owner's button from its parent, counts the removal in the activity's
 * clickCount and finishes the activity once enough pieces are gone.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Removes a wood puzzle button and finishes the activity after enough removals.
 */
public class WoodRocketRemoveListener implements Animator.AnimatorListener {

    public final WoodPuzzleRocketClickListener owner;

    public WoodRocketRemoveListener(WoodPuzzleRocketClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        ViewGroup parent = (ViewGroup) owner.button.getParent();

        // A button with no parent is not counted, so a piece that has already been removed cannot
        // be counted twice.
        if (parent != null) {

            parent.removeView(owner.button);

            // WoodBalloonRemoveListener increments the same clickCount. Finish comes at 9 or more,
            // the 10th removal counting from 0.
            if (owner.activity.clickCount++ >= 9) {

                // animating is cleared before finish() is called.
                owner.activity.animating = false;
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
