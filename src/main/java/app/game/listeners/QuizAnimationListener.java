/*
 * Sets the quiz activity's ready flag to false when a view animation starts and back to true when
 * it ends. Repeats leave the flag unchanged.
 */
package app.game.listeners;

import android.view.animation.Animation;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizAnimationListener implements Animation.AnimationListener {

    public final QuizGameActivity activity;

    public QuizAnimationListener(final QuizGameActivity quizGameActivity) {
        activity = quizGameActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.ready = false;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.ready = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
