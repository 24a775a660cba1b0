/*
 * Runs after each soundPlayer clip in the shadow puzzle. Unless the activity is exiting, it
 * celebrates when correctCount reaches the maximum, or it loads the next round once all pieces are
 * placed. Otherwise it does nothing.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.util.Random;

public class ShadowCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShadowPuzzleGameActivity activity;

    public ShadowCompletionListener(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Detached from soundPlayer at once, so each assignment fires a single time.
        activity.soundPlayer.setOnCompletionListener(null);
        if (activity.exiting) return;

        // Uses >= so going past the maximum still wins; with a maximum of 10, a correctCount of 10
        // or 11 both celebrate.
        if (activity.correctCount >= ShadowPuzzleGameActivity.accessMaxCorrect(activity)) {
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.stop();
                activity.nextSoundPlayer.release();
                activity.nextSoundPlayer = null;
            }
            // The claps play on nextSoundPlayer, so the soundPlayer just detached is not reused
            // here.
            activity.nextSoundPlayer = MediaPlayer.create(activity, R.raw.main_claps);
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.start();
            }
            
            // nextInt(2) yields 0 or 1, so the boolean passed to launchBubbles is true or false
            // with even odds.
            int random = new Random().nextInt(2);
            ShadowPuzzleGameActivity.launchBubbles(activity, random % 2 == 0, activity.mainLayout);
            return;
        }

        if (ShadowPuzzleGameActivity.allPiecesPlaced(activity)) {
            // The idle count is reset before the next round is loaded and its pieces and shadows are
            // laid out.
            activity.idleSeconds = 0;
            ShadowPuzzleGameActivity.accessPrepareRound(activity);
            ShadowPuzzleGameActivity.accessShowPieces(activity);
            ShadowPuzzleGameActivity.accessShowShadows(activity);
        }
    }
}
