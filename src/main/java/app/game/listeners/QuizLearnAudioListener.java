/*
 * Completion hook for the learn screen's effect player, reached through the QuizPlayEffectRunnable
 * that owns it. The break means only the first item with a matching answerId is used. An empty or
 * null list, or no match, leaves every player as it was.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.QuizLearnActivity;

import app.game.model.QuizItem;

public class QuizLearnAudioListener implements MediaPlayer.OnCompletionListener {
    public final QuizPlayEffectRunnable owner;

    public QuizLearnAudioListener(QuizPlayEffectRunnable quizPlayEffectRunnable) {
        this.owner = quizPlayEffectRunnable;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Finds the item whose answerId matches selectedNumber and replaces the background player
        // with that item's phonicResId clip.
        if (QuizLearnActivity.getNumberList(owner.activity) != null && QuizLearnActivity.getNumberList(owner.activity).size() > 0) {
            for (QuizItem number : QuizLearnActivity.getNumberList(owner.activity)) {
                if (number.answerId == owner.activity.selectedNumber) {
                    // The old background clip is stopped and released before it is replaced, so
                    // the previous clip ends before the new one begins.
                    if (owner.activity.backgroundPlayer != null) {
                        owner.activity.backgroundPlayer.stop();
                        owner.activity.backgroundPlayer.release();
                        owner.activity.backgroundPlayer = null;
                    }
                    owner.activity.backgroundPlayer = MediaPlayer.create(owner.activity, number.phonicResId);
                    // A null result from MediaPlayer.create skips both the start and the unhooking
                    // below.
                    if (owner.activity.backgroundPlayer != null && !owner.activity.backgroundPlayer.isPlaying()) {
                        owner.activity.backgroundPlayer.start();
                        // The effect player's completion hook is cleared once the clip starts, so
                        // a later completion of that player does not restart the clip.
                        if (owner.activity.effectPlayer != null) {
                            owner.activity.effectPlayer.setOnCompletionListener(null);
                        }
                    }
                    break;
                }
            }
        }
    }
}
