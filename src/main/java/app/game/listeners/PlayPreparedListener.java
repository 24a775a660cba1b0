/*
 * Starts a MediaPlayer as soon as it reports prepared; the PlayActivity argument is accepted but
 * not stored.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayPreparedListener implements MediaPlayer.OnPreparedListener {

    public PlayPreparedListener(PlayActivity activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {

        mediaPlayer.start();
    }
}
