/*
 * Restores a view to full size when a scale animation ends, but only if the animation began below
 * full scale on either axis. The activity argument is not stored.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingScaleListener implements Animator.AnimatorListener {
    public final float startScaleX;
    public final float startScaleY;
    public final View view;

    public GuessingScaleListener(GuessingGameActivity activity, float startScaleX, float startScaleY, View view) {
        this.startScaleX = startScaleX;
        this.startScaleY = startScaleY;
        this.view = view;
    }

    /**
     * Animator still calls onAnimationEnd after a cancel, so the reset below also covers cancelled
     * runs.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // For example, a start of 0.5 by 1.0 snaps to 1.0 by 1.0, while a start of 1.2 by 1.2
        // keeps whatever scale the animation ended on.
        if (((startScaleX < 1.0F) || (startScaleY < 1.0F))) {
            view.setScaleX(1.0F);
            view.setScaleY(1.0F);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }
}
