/*
 * Moves a falling view vertically frame by frame. When the animator reaches the target offset, it
 * removes the view from its parent and counts it on CatchingGameActivity, closing the activity
 * once enough items have been counted.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.CatchingGameActivity;

public class FallingItemUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CatchingGameActivity catchingActivity;
    public final View fallingView;
    public final int targetY;

    public FallingItemUpdateListener(CatchingGameActivity catchingGameActivity, View fallingView, int targetY) {
        this.catchingActivity = catchingGameActivity;
        this.fallingView = fallingView;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is destroyed, the frame is not applied and the view's animation is
        // cleared.
        if (this.fallingView != null && this.catchingActivity.destroyed) {
            this.fallingView.clearAnimation();
            return;
        }
        float animatedValue = (Float) animation.getAnimatedValue();
        this.fallingView.setTranslationY(animatedValue);
        // Exact float equality with the int target, so removal happens only on a frame whose value
        // equals targetY exactly.
        if (animatedValue == this.targetY) {
            ViewGroup parent = (ViewGroup) this.fallingView.getParent();
            if (parent != null) {
                parent.removeView(this.fallingView);
                // The game ends once enough items have fallen through
                if (this.catchingActivity.bubbleCount++ >= 13) {
                    this.catchingActivity.finish();
                }
            }
        }
    }
}
