/*
 * Decides what happens when a slide animation on the quiz learn screen ends. With slideIn set, it
 * hides the star board and both quiz images, shows the guide and schedules QuizBoardRunnable two
 * seconds later. Otherwise it starts a further animation on the same view through
 * QuizLearnActivity. Nothing runs once the activity is exiting.
 */
package app.game.listeners;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizLearnSlideOutListener implements Animator.AnimatorListener {
    public final QuizLearnActivity quizActivity;
    public final boolean slideIn;
    public final View targetView;

    public QuizLearnSlideOutListener(QuizLearnActivity quizActivity, boolean slideIn, View slidingView) {
        this.quizActivity = quizActivity;
        this.slideIn = slideIn;
        this.targetView = slidingView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!this.quizActivity.exiting) {
            if (this.slideIn) {
                RelativeLayout rlStarBoard = this.quizActivity.findViewById(R.id.rl_star_board);
                if (rlStarBoard != null) {
                    rlStarBoard.setVisibility(View.INVISIBLE);
                    // Translation is reset only when the star board is found, which puts the view
                    // back at its laid-out vertical position.
                    this.targetView.setTranslationY(0.0f);
                }
                if (this.quizActivity.leftQuizImage != null) {
                    this.quizActivity.leftQuizImage.setVisibility(View.INVISIBLE);
                    this.quizActivity.leftQuizImage.setAlpha(0.0f);
                    // The image is made transparent and non-clickable as well as invisible, so it
                    // takes no taps while hidden.
                    this.quizActivity.leftQuizImage.setClickable(false);
                }
                if (this.quizActivity.rightQuizImage != null) {
                    this.quizActivity.rightQuizImage.setVisibility(View.INVISIBLE);
                    this.quizActivity.rightQuizImage.setAlpha(0.0f);
                    this.quizActivity.rightQuizImage.setClickable(false);
                }
                if (this.quizActivity.guideContainer != null) {
                    this.quizActivity.guideContainer.setVisibility(View.VISIBLE);
                }
                // new Handler() binds to the Looper of the thread running this callback, so the
                // runnable runs on that thread after 2000 ms.
                new Handler().postDelayed(new QuizBoardRunnable(this), 2000);
                return;
            }
            // Values come from integer division of the screen height H. With H 1920 and a view
            // height of 300, it passes 480 and -300 - 960 - 480 = -1740, along with 400 and flag
            // true.
            QuizLearnActivity.startFlaggedValueAnimation(this.quizActivity, this.targetView, 400, QuizLearnActivity.getScreenHeight(this.quizActivity) / 4, (-this.targetView.getHeight()) - (QuizLearnActivity.getScreenHeight(this.quizActivity) / 2) - (QuizLearnActivity.getScreenHeight(this.quizActivity) / 4), true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
