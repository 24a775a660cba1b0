/*
 * Moves a falling view to each animated Y value. On the frame whose value equals targetY, it
 * detaches the view and adds one to the activity's bubbleCount, and the activity finishes on the
 * fourteenth removal counted from zero.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingFallAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final GuessingGameActivity activity;
    public final View view;
    public final int targetY;

    public GuessingFallAnimListener(GuessingGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        if ((view != null) && activity.leaving) {
            view.clearAnimation();
            return;
        }

        float val = (Float) va.getAnimatedValue();
        view.setTranslationY(val);

        // After the first removal the view has no parent, so a repeated frame at targetY neither
        // removes nor counts it again.
        if (val == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                // The count is compared before it increments: at 13 the test passes, the count
                // becomes 14 and the activity finishes.
                if (activity.bubbleCount++ >= 13)
                    activity.finish();
            }
        }
    }
}
