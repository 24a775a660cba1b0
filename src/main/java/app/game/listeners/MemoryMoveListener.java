/*
 * Moves a view vertically with each value from a ValueAnimator. When the value equals targetY, the
 * view is removed from its parent and counted in the activity's matchCount, and the activity
 * finishes after enough removals. While the activity is leaving, updates only clear the view's
 * animation.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.MemoryGameActivity;

public class MemoryMoveListener implements ValueAnimator.AnimatorUpdateListener {

    public final MemoryGameActivity activity;
    public final View view;
    public final int targetY;

    public MemoryMoveListener(MemoryGameActivity memoryGameActivity, View view, int targetY) {
        activity = memoryGameActivity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        if (view != null && activity.isLeaving) {
            //clear animation
            view.clearAnimation();
            //exit
            return;
        }
        // The animator must produce Float values, or this cast fails.
        final float value = (Float) (va.getAnimatedValue());
        view.setTranslationY(value);
        // Exact comparison against the int target: removal runs only on a frame whose value is
        // exactly targetY.
        if (value == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                // Compares the count before the increment, so finish runs once the value seen is
                // 13 or more.
                if (activity.matchCount++ >= 13)
                    activity.finish();
            }
        }
    }
}
