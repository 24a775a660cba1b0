/*
 * Background loop that advances the play activity's progress by one about every 3 ms while it
 * runs. Each value is posted to the UI thread through the activity's handler.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayTimerLoop implements Runnable {
    public final PlayActivity activity;
    
    public PlayTimerLoop(PlayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        // The loop ends when the progress bar is gone or running is cleared; an interrupt during
        // the sleep also ends it.
        while (PlayActivity.getProgressBar(activity) != null && PlayActivity.isRunning(activity)) {
            // Progress resets to 0 at 1000 or while the activity is paused, then the increment
            // keeps it within 1 to 1000.
            if (PlayActivity.getProgress(activity) == 1000 || activity.paused) {
                PlayActivity.setProgress(activity, 0);
            }
            
            PlayActivity.setProgress(activity, PlayActivity.getProgress(activity) + 1);
            // The bar is updated only in the posted updater, not on this thread.
            PlayActivity.getHandler(activity).post(new PlayProgressUpdater(this));
            try {
                // At 3 ms per step, a full 1000-step cycle takes at least 3 seconds.
                Thread.sleep(3);
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
    }
}
