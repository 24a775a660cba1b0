/*
 * Moves a quiz view diagonally from one animated value: Y is the value itself and X is minus a
 * quarter of it, so 120 gives X -30 and Y 120.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizFloatAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public QuizFloatAnimListener(QuizLearnActivity activity, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator va) {
        float val = (Float) va.getAnimatedValue();
        view.setTranslationX(-val / 4F);
        view.setTranslationY(val);
    }
}
