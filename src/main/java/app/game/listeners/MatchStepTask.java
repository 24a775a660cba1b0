/*
 * Runnable that moves the match game to its next round through the activity's static advanceRound
 * helper.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchStepTask implements Runnable {
    public final MatchGameActivity activity;
    public MatchStepTask(MatchGameActivity activity) { this.activity = activity; }
    public void run() {
        MatchGameActivity.advanceRound(activity);
    }
}
