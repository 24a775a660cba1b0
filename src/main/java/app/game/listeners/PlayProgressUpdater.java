/*
 * Posted to the UI thread by the timer loop. It copies the activity's progress value into the
 * progress bar and hides the bar once the activity stops running.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayProgressUpdater implements Runnable {
    public final PlayTimerLoop loop;
    
    public PlayProgressUpdater(PlayTimerLoop loop) {
        this.loop = loop;
    }
    
    @Override
    public void run() {
        if (PlayActivity.getProgressBar(loop.activity) != null) {
            PlayActivity.getProgressBar(loop.activity).setProgress(PlayActivity.getProgress(loop.activity));
        }
        
        if (!PlayActivity.isRunning(loop.activity)) {
            PlayActivity.getProgressBar(loop.activity).setVisibility(View.INVISIBLE);
        }
    }
}
