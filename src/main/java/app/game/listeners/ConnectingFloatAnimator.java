/*
 * Moves one view along a diagonal while its ValueAnimator runs. Each frame sets translationY to
 * the animated value and translationX to minus a quarter of it.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

public class ConnectingFloatAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ConnectingFloatAnimator(ConnectingGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {

        // The animated value must be a Float, as from ValueAnimator.ofFloat, or this cast throws.
        float value = (float) animator.getAnimatedValue();

        // An animated value of 40 puts the view at x -10, y 40.
        view.setTranslationX(-(value / 4f));
        view.setTranslationY(value);
    }
}
