/*
 * Applies each animated float from a ValueAnimator to a view's vertical translation, with no end
 * handling. The activity argument is unused.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingTranslateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public GuessingTranslateListener(GuessingGameActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one from ofFloat; any
        // other value type throws ClassCastException.
        float current = (Float) animation.getAnimatedValue();

        view.setTranslationY(current);
    }
}
