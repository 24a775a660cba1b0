/*
 * Starts the next quiz round when run. A currentLevel above zero shows a four-choice round, and
 * zero or below shows a two-choice round.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizNextRunnable implements Runnable {
    public final QuizGameActivity activity;

    public QuizNextRunnable(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.currentLevel > 0) {
            QuizGameActivity.showFourChoiceRound(activity);
        } else {
            QuizGameActivity.showTwoChoiceRound(activity);
        }
    }
}
