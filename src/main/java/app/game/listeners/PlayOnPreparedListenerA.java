/*
 * Starts playback of a MediaPlayer as soon as it reports that it is prepared. The constructor
 * argument is not stored.
 */
package app.game.listeners;

import android.media.MediaPlayer;

public class PlayOnPreparedListenerA implements MediaPlayer.OnPreparedListener {

    public PlayOnPreparedListenerA(StarFillAnimationListener starFillAnimationListener) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
