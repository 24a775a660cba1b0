/*
 * Runs at the end of a property animation in the loco game. Unless the activity is flagged
 * destroyed, it restarts the activity's idle count and hides the animated view.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoHideAnimatorListener implements Animator.AnimatorListener {
    public final LocoGameActivity activity;
    public final View view;

    public LocoHideAnimatorListener(LocoGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The destroyed check keeps a late callback from changing state after teardown has
        // started.
        if (this.activity.destroyed) {
            return;
        }
        this.activity.idleTicks = 0;
        // INVISIBLE hides the view but keeps its layout space, unlike the GONE used by the
        // catching game.
        this.view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
