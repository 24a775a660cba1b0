/*
 * Sets the view's vertical translation to each Float value the ValueAnimator produces, so the view
 * follows the animation frame by frame.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizTranslateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public QuizTranslateListener(QuizGameActivity activity, View v) {
        view = v;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        final float animatedValue = (Float) (va.getAnimatedValue());
        view.setTranslationY(animatedValue);
    }
}
