/*
 * Starts the MediaPlayer as soon as it reports that it is prepared. The PlayActivity given to the
 * constructor is not stored.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayOnPreparedListenerC implements MediaPlayer.OnPreparedListener {

    public PlayOnPreparedListenerC(PlayActivity playActivity) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
