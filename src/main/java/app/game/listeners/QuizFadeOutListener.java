/*
 * Completes a fade-out. When the animator ends, the view is hidden with GONE and its alpha and
 * both scales are set to resetValue. For example, a resetValue of 1 restores full opacity and
 * normal size, so the view is ready to be shown again.
 */
package app.game.listeners;

import android.animation.Animator;
import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizFadeOutListener implements Animator.AnimatorListener {

    public final float resetValue;
    public final View view;

    public QuizFadeOutListener(QuizGameActivity activity, View v, float resetValue) {
        view = v;
        this.resetValue = resetValue;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        view.setAlpha(resetValue);
        view.setScaleX(resetValue);
        view.setScaleY(resetValue);
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
