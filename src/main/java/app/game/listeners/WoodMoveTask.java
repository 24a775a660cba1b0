package app.game.listeners;

import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

/**
 * Shows the round from roundIndex to roundIndex plus numberOfPieces. For example, 6 and 3 give 6
 * and 9.
 */
public class WoodMoveTask implements Runnable {
    public final WoodPuzzleGameActivity activity;
    public WoodMoveTask(WoodPuzzleGameActivity activity) { this.activity = activity; }
    public void run() {
        WoodPuzzleGameActivity.loadRound(activity,
                activity.roundIndex,
                activity.numberOfPieces + activity.roundIndex);
    }
}
