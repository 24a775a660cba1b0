package app.game.listeners;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizNextRunnable2 implements Runnable {

    public final QuizGameActivity activity;

    public QuizNextRunnable2(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Any level above zero gets the four-choice round; zero or below gets two choices.
        if (activity.currentLevel > 0) {
            QuizGameActivity.showFourChoiceRound(activity);
        } else {
            QuizGameActivity.showTwoChoiceRound(activity);
        }
    }
}
