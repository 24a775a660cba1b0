/*
 * Serves as the update listener of a float ValueAnimator. Every frame casts the animated value to
 * Float, which fails for int animators, and writes it to translationY, so the view tracks the
 * animation from its start value to its end value.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.OrderingGameActivity;

/**
 * Moves the view vertically to follow the animator.
 */
public class OrderingFloatUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OrderingGameActivity activity;
    public final View view;

    public OrderingFloatUpdateListener(OrderingGameActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        view.setTranslationY((Float) animation.getAnimatedValue());
    }
}
