/*
 * Runs as a deferred step on the quiz screen. If the guide container exists, it starts the
 * container's 800 ms value animation from 1 to 0 and then starts the quiz. Without the container,
 * the quiz is not started here.
 */
package app.game.listeners;

import android.widget.LinearLayout;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

public class QuizBoardRunnable implements Runnable {
	public QuizBoardRunnable(QuizLearnSlideOutListener listener) {
		this.owner = listener;
	}

	public void run() {
		if (this.owner.quizActivity.guideContainer != null) {
			QuizLearnActivity.startValueAnimation(this.owner.quizActivity, this.owner.quizActivity.guideContainer, 800, 1.0f, 0.0f);
			this.owner.quizActivity.startQuiz();
		}
	}

	public final QuizLearnSlideOutListener owner;
}
