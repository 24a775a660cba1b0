/*
 * Starts a media player as soon as it reports that it is prepared. PlayStarAnimationListener sets
 * it on its slide sound.
 */
package app.game.listeners;

import android.media.MediaPlayer;

public class MediaStartOnPrepared implements MediaPlayer.OnPreparedListener {
    public MediaStartOnPrepared(PlayStarAnimationListener listener) {
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
