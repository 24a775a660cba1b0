package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.GuessingGameActivity;

import java.util.Random;

/**
 * Plays the correct number's spoken sound after the previous sound ends, and celebrates once every
 * number has been answered.
 */
public class GuessingCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GuessingGameActivity activity;

    public GuessingCompletionListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Nothing runs once the activity is destroyed, so no player is created for a dead screen.
        final GuessingGameActivity act = activity;

        if (act.leaving)
            return;

        // The previous player is stopped and released before replacing it so only one spoken
        // number plays.
        if (act.numbers != null) {
            if (act.nextSoundPlayer != null) {
                act.nextSoundPlayer.stop();
                act.nextSoundPlayer.release();
                act.nextSoundPlayer = null;
            }

            // sortOrder holds the spoken-number sound resource.
            act.nextSoundPlayer = MediaPlayer.create(act, act.numbers.get(act.correctIndex).sortOrder);

            if (act.nextSoundPlayer != null) {
                act.nextSoundPlayer.start();
                act.nextSoundPlayer.setOnCompletionListener(new GuessingGameCompletionListener(this));
            }

            // All answered when the answered count equals the number count.
            if (act.answeredIndices != null && act.answeredIndices.size() == act.numbers.size()) {
                if (act.extraSoundPlayer != null) {
                    act.extraSoundPlayer.stop();
                    act.extraSoundPlayer.release();
                    act.extraSoundPlayer = null;
                }

                act.extraSoundPlayer = MediaPlayer.create(act, R.raw.main_claps);

                if (act.extraSoundPlayer != null)
                    act.extraSoundPlayer.start();

                Random rand = new Random();
                // nextInt(2) gives 0 or 1, so the boolean passed below is a coin flip.
                int flights = rand.nextInt(2);

                GuessingGameActivity.launchBubbles(act, flights % 2 == 0, act.mainLayout);
            }
        }
    }
}
