/*
 * Runs when a guessing-game sound finishes and starts the next round, unless the player is leaving
 * or every number has been answered. The activity's current level decides between four and two
 * options.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingGameCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GuessingCompletionListener owner;

    public GuessingGameCompletionListener(GuessingCompletionListener guessingCompletionListener) {
        this.owner = guessingCompletionListener;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Cleared first so that later completions of the same player do not start another round.
        owner.activity.nextSoundPlayer.setOnCompletionListener(null);
        if (owner.activity.leaving) {
            return;
        }
        // All rounds are done once the answered set is at least as large as the number list. A
        // null set lets play continue.
        if (owner.activity.answeredIndices != null && owner.activity.answeredIndices.size() >= owner.activity.numbers.size()) {
            return;
        }
        // A level of zero or below gets two choices, and any positive level gets four.
        if (owner.activity.currentLevel > 0) {
            GuessingGameActivity.startFourChoiceRound(owner.activity);
        } else {
            GuessingGameActivity.startTwoChoiceRound(owner.activity);
        }
    }
}
