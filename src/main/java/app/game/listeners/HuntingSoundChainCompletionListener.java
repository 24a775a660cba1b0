/*
 * Middle step of the hunting sound chain. When the effect sound ends, it replaces
 * numberSoundPlayer with a new player for the item's spoken clip. It then hands completion to
 * HuntingRandomPickCompletionListener, which reads this object's activity and item.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.HuntingGameActivity;

import app.game.model.QuizItem;

public class HuntingSoundChainCompletionListener implements MediaPlayer.OnCompletionListener {

    public final HuntingGameActivity activity;
    public final QuizItem item;

    public HuntingSoundChainCompletionListener(HuntingGameActivity activity, QuizItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        activity.effectPlayer.setOnCompletionListener(null);
        if (activity.finished) return;

        // Any earlier number clip is stopped and released before the field is replaced, so only
        // one number player is kept.
        if (activity.numberSoundPlayer != null) {
            activity.numberSoundPlayer.stop();
            activity.numberSoundPlayer.release();
            activity.numberSoundPlayer = null;
        }
        activity.numberSoundPlayer = MediaPlayer.create(activity, item.phonicResId);
        // MediaPlayer.create returns null if the clip cannot be loaded. The chain then ends here
        // and no tile is picked.
        if (activity.numberSoundPlayer != null) {
            activity.numberSoundPlayer.start();
            activity.numberSoundPlayer.setOnCompletionListener(new HuntingRandomPickCompletionListener(this));
        }
    }
}
