package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

import java.util.Random;

/**
 * Runs when the effect sound ends. It either celebrates the solved puzzle or moves on to the next
 * round.
 */
public class ShadowCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ShadowPuzzleGameActivity activity;

    public ShadowCompletionListener(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        // Detached from effectPlayer at once, so each assignment fires a single time.
        activity.effectPlayer.setOnCompletionListener(null);
        if (activity.exiting) return;

        // When all pieces are solved, claps play and bubbles spawn. nextInt(2) picks either bubble
        // mode with about even odds.
        if (activity.solvedCount >= ShadowPuzzleGameActivity.maxPiecesOf(activity)) {
            if (activity.nextEffectPlayer != null) {
                activity.nextEffectPlayer.stop();
                activity.nextEffectPlayer.release();
                activity.nextEffectPlayer = null;
            }
            activity.nextEffectPlayer = MediaPlayer.create(activity, R.raw.main_claps);
            if (activity.nextEffectPlayer != null) {
                activity.nextEffectPlayer.start();
            }
            
            int random = new Random().nextInt(2);
            ShadowPuzzleGameActivity.spawnBubbles(activity, random % 2 == 0, activity.mainLayout);
            return;
        }

        // Nothing happens until every piece of the round is matched.
        if (ShadowPuzzleGameActivity.isAllMatched(activity)) {
            // roundStep is reset before the next round is loaded and its pieces and shadows are
            // laid out.
            activity.roundStep = 0;
            ShadowPuzzleGameActivity.loadNextRoundFor(activity);
            ShadowPuzzleGameActivity.layoutPiecesFor(activity);
            ShadowPuzzleGameActivity.layoutShadowsFor(activity);
        }
    }
}
