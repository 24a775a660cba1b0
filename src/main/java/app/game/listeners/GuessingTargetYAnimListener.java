/*
 * Applies the fall-and-remove steps of GuessingFallAnimListener to the ordering game. Each frame
 * sets the view's Y, and the frame equal to targetY detaches the view and bumps bonusCount. The
 * activity finishes when bonusCount was already 13 or more. Once destroyed is set, the listener
 * calls clearAnimation on the view and skips the update.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

public class GuessingTargetYAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final OrderingGameActivity activity;
    public final View view;
    public final int targetY;

    public GuessingTargetYAnimListener(OrderingGameActivity activity, View view, int targetY) {
        this.activity = activity;
        this.view = view;
        this.targetY = targetY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        if ((view != null) && activity.destroyed) {
            view.clearAnimation();
            return;
        }

        float val = (Float) va.getAnimatedValue();
        view.setTranslationY(val);

        if (val == targetY) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
                if (activity.bonusCount++ >= 13)
                    activity.finish();
            }
        }
    }
}
