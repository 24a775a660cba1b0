package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

/**
 * Moves one Loco balloon vertically with a ValueAnimator. When the animated value equals targetY,
 * it takes the balloon off its parent and counts the removal in the activity's bubbleCount.
 */
public class LocoBalloonUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final int targetY;
    public final LocoGameActivity activity;

    public LocoBalloonUpdateListener(LocoGameActivity activity, View view, int targetY) {

        this.activity = activity;
        this.view = view;

        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // Once the activity is destroyed, each frame only clears the view's animation and changes
        // nothing else.
        if (view != null && activity.destroyed) {

            view.clearAnimation();

            return;
        }

        float value = (float) animator.getAnimatedValue();

        view.setTranslationY(value);

        // This is an exact float comparison, so removal needs a frame whose value is exactly
        // targetY; other frames only move the view.
        if (value == targetY) {

            ViewGroup parent = ((ViewGroup) view.getParent());

            if (parent != null) {

                parent.removeView(view);

                // The old value is compared: 13 or more finishes, the 14th removal counting from
                // 0.
                if (activity.bubbleCount++ >= 13) {

                    activity.finish();
                }
            }
        }
    }
}
