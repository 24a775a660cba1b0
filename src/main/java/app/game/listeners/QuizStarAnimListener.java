/*
 * At the end of a star animation, shows a star board only when showResult is set and the activity
 * is not exiting. Which board it shows depends on whether a view with id rl_star_board is already
 * present.
 */
package app.game.listeners;

import android.view.animation.Animation;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizStarAnimListener implements Animation.AnimationListener {
    public final QuizLearnActivity activity;
    public final boolean showResult;

    public QuizStarAnimListener(QuizLearnActivity activity, boolean showResult) {
        this.activity = activity;
        this.showResult = showResult;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!activity.exiting && showResult) {
            // findViewById returns null while no such view is in the activity's hierarchy, which
            // selects showFirstStarBoard; any found view selects showSecondStarBoard.
            if (activity.findViewById(R.id.rl_star_board) == null) {
                QuizLearnActivity.showFirstStarBoard(activity);
            } else {
                QuizLearnActivity.showSecondStarBoard(activity);
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
