/*
 * Runs when a guessing-game sound finishes, unless the activity is leaving. It plays the spoken
 * number of the item at correctIndex on nextSoundPlayer and chains a
 * GuessingGameCompletionListener built from this listener. When answeredIndices has as many
 * entries as numbers, it also plays claps on extraSoundPlayer and launches bubbles over
 * mainLayout.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.GuessingGameActivity;

import java.util.Random;

public class GuessingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GuessingGameActivity activity;

    public GuessingCompletionListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Checking leaving first means no new player is created once the activity has begun to
        // exit.
        if (activity.leaving)
            return;

        if (activity.numbers != null) {
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.stop();
                activity.nextSoundPlayer.release();
                activity.nextSoundPlayer = null;
            }

            // phonicResId holds the spoken-number sound resource.
            activity.nextSoundPlayer = MediaPlayer.create(activity, activity.numbers.get(activity.correctIndex).phonicResId);

            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.start();
                activity.nextSoundPlayer.setOnCompletionListener(new GuessingGameCompletionListener(this));
            }

            // The claps and bubbles run only when answeredIndices has reached the size of numbers,
            // for example 10 of 10. A null answeredIndices skips them.
            if (activity.answeredIndices != null && activity.answeredIndices.size() == activity.numbers.size()) {
                if (activity.extraSoundPlayer != null) {
                    activity.extraSoundPlayer.stop();
                    activity.extraSoundPlayer.release();
                    activity.extraSoundPlayer = null;
                }

                activity.extraSoundPlayer = MediaPlayer.create(activity, R.raw.main_claps);

                if (activity.extraSoundPlayer != null)
                    activity.extraSoundPlayer.start();

                Random rand = new Random();
                // nextInt(2) returns 0 or 1, so the flag passed to launchBubbles is true for 0 and
                // false for 1, with even odds.
                int coinFlip = rand.nextInt(2);

                GuessingGameActivity.launchBubbles(activity, coinFlip % 2 == 0, activity.mainLayout);
            }
        }
    }
}
