/*
 * Starts the MediaPlayer passed in as soon as it reports that it is prepared, so playback begins
 * once preparation completes.
 */
package app.game.listeners;

import android.media.MediaPlayer;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class StartOnPreparedListener2 implements MediaPlayer.OnPreparedListener {
    public StartOnPreparedListener2(PlayActivity activity) {
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
