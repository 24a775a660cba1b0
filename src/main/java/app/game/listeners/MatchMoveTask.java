/*
 * Shows the match round from currentIndex to currentIndex plus itemsPerRound; for example, 4 and 4
 * give 4 to 8.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchMoveTask implements Runnable {
    public final MatchGameActivity activity;
    public MatchMoveTask(MatchGameActivity activity) { this.activity = activity; }
    public void run() {
        activity.showRound(activity.currentIndex, activity.itemsPerRound + activity.currentIndex);
    }
}
