package app.game.listeners;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizNextRunnable implements Runnable {
    public final QuizGameActivity activity;

    public QuizNextRunnable(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses four choices while rounds remain, and two choices once remainingRounds is zero or
        // below.
        if (activity.remainingRounds > 0) {
            QuizGameActivity.showFourChoiceRound(activity);
        } else {
            QuizGameActivity.showTwoChoiceRound(activity);
        }
    }
}
