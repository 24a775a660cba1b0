package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

/**
 * Moves one Loco view along a diagonal while its ValueAnimator runs. Each frame sets translationY
 * to the value and translationX to minus a quarter of it.
 */
public class LocoFloatAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public LocoFloatAnimator(LocoGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // The cast needs a Float value, as ofFloat gives. A value of 40 places the view at x -10,
        // y 40.
        float value = (float) animator.getAnimatedValue();

        view.setTranslationX(-(value / 4f));
        view.setTranslationY(value);
    }
}
