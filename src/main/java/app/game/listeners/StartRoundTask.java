/*
 * Runnable that starts the next guessing round on the given activity, so a round can be posted or
 * delayed. currentLevel is read when run() executes, not when the task is created.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class StartRoundTask implements Runnable {
    public final GuessingGameActivity activity;

    public StartRoundTask(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Uses four choices above level 0 and two choices otherwise.
        if (activity.currentLevel > 0) {
            GuessingGameActivity.startFourChoiceRound(activity);
        } else {
            GuessingGameActivity.startTwoChoiceRound(activity);
        }
    }
}
