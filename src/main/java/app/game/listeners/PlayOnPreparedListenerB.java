/*
 * Starts the MediaPlayer once it reports that it is prepared. The StarBoardAnimationListener
 * passed in is not stored.
 */
package app.game.listeners;

import android.media.MediaPlayer;

public class PlayOnPreparedListenerB implements MediaPlayer.OnPreparedListener {

    public PlayOnPreparedListenerB(StarBoardAnimationListener starBoardAnimationListener) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
