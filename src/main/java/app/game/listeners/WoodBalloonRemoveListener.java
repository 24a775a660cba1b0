package app.game.listeners;

import android.animation.Animator;
import android.view.ViewGroup;

/**
 * Removes a Wood puzzle button from its parent once its pop animation ends, and counts removals in
 * the activity's clickCount. When that count reaches its limit, it clears animating and finishes
 * the activity.
 */
public class WoodBalloonRemoveListener implements Animator.AnimatorListener {

    public final WoodPuzzleButtonClickListener owner;

    public WoodBalloonRemoveListener(WoodPuzzleButtonClickListener owner) {

        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {

        // The button given to the click listener is removed. A null parent means it has already
        // been removed, so the same button is never counted twice.
        ViewGroup parent = (ViewGroup) owner.button.getParent();

        if (parent != null) {

            parent.removeView(owner.button);

            // Old value compared: finish comes at 9 or more, the 10th removal counting from 0.
            // WoodRocketRemoveListener shares clickCount.
            if (owner.activity.clickCount++ >= 9) {

                // animating is cleared in the same branch, right before finish().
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
