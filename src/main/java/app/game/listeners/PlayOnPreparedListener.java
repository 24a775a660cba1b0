package app.game.listeners;

import android.media.MediaPlayer;

/**
 * Starts playback once the player is prepared. The constructor argument is unused.
 */
public class PlayOnPreparedListener implements MediaPlayer.OnPreparedListener {
    public PlayOnPreparedListener(QuizStarSoundListener quizStarSoundListener) {
    }

    //region Implementation of OnPreparedListener
    /**
     * Called when the media file is ready for playback.
     *
     * @param mp the MediaPlayer that is ready for playback
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
    //endregion
}
