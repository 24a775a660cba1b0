package app.game.listeners;

import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

/**
 * Deferred step that, when run, passes the stored activity to WoodPuzzleGameActivity.showNextRoundOrCelebrate.
 */
public class WoodPuzzleStartTask implements Runnable {

    public final WoodPuzzleGameActivity activity;

    public WoodPuzzleStartTask(WoodPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        WoodPuzzleGameActivity.showNextRoundOrCelebrate(activity);
    }
}
