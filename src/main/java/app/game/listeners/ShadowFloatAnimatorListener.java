/*
 * Update listener that moves a view vertically with the animator's value. When the value equals
 * targetY exactly, it removes the view and counts it toward finishing the shadow puzzle activity.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

public class ShadowFloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShadowPuzzleGameActivity activity;
    public final View targetView;
    public final int targetY;

    public ShadowFloatAnimatorListener(ShadowPuzzleGameActivity activity, View targetView, int targetY) {
        this.activity = activity;
        this.targetView = targetView;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Once the activity is exiting, each further tick only clears the view's animation and no
        // longer moves it.
        if (targetView != null && activity.exiting) {
            if (targetView != null) {
                targetView.clearAnimation();
            }
            return;
        }

        float value = (float) animation.getAnimatedValue();
        targetView.setTranslationY(value);
        
        // Exact float equality depends on the animator landing on its end value; targetY is an
        // int, so -500 matches -500.0f.
        if (value == targetY) {
            ViewGroup parent = (ViewGroup) targetView.getParent();
            if (parent != null) {
                parent.removeView(targetView);
                // Post-increment: finishes when poppedCount was already 13 or more. Counting from
                // 0, that is the fourteenth removal.
                if (activity.poppedCount++ >= 13) {
                    activity.finish();
                }
            }
        }
    }
}
