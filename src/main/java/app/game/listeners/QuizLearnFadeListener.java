/*
 * After a fade animation ends, this listener makes the view INVISIBLE and sets its alpha to the
 * value given at construction, so the next time it is shown it starts from that opacity. The same
 * value is also written to scaleX.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizLearnFadeListener implements Animator.AnimatorListener {
    public final View view;
    public final float alpha;

    public QuizLearnFadeListener(QuizLearnActivity quizLearnActivity, View view, float alpha) {
        this.view = view;
        this.alpha = alpha;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // INVISIBLE keeps the view's layout space, unlike GONE.
        view.setVisibility(View.INVISIBLE);
        view.setAlpha(alpha);
        view.setScaleX(this.alpha);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
