/*
 * Drives a view from a float ValueAnimator. Each frame's animated value is applied both as the
 * view's alpha and as its horizontal scale.
 */
package app.game.listeners;

import android.animation.ValueAnimator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class AlphaScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View animatedView;

    public AlphaScaleUpdateListener(QuizLearnActivity quizLearnActivity, View view) {
        this.animatedView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float alpha = (Float) animation.getAnimatedValue();
        this.animatedView.setAlpha(alpha);
        // Scale uses the same value as alpha, so at 0.5 the view is half transparent and half its
        // width.
        this.animatedView.setScaleX(alpha);
    }
}
