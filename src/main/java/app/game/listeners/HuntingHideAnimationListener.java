/*
 * Hides a view in the hunting game once its hide animation finishes, unless the game has already
 * finished. Only the end callback does any work.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingHideAnimationListener implements Animator.AnimatorListener {
    public final HuntingGameActivity huntingActivity;
    public final View hiddenView;

    public HuntingHideAnimationListener(HuntingGameActivity huntingGameActivity, View view) {
        this.huntingActivity = huntingGameActivity;
        this.hiddenView = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.huntingActivity.finished) {
            // Resetting idleTicks restarts the activity's idle count after each hide. INVISIBLE
            // keeps the view's layout space.
            this.huntingActivity.idleTicks = 0;
            this.hiddenView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
