/*
 * Play/pause toggle for the slideshow. It hides any visible hand guide, copies the button's
 * flipped selected state into the running flag, and discards any old timer. When running, it
 * starts a new timer task and the progress loop; when stopped, it lets the screen turn off again.
 */
package app.game.listeners;

import android.view.View;
import android.view.WindowManager;

import com.evteno.numberslearningfree.activities.PlayActivity;

import java.util.Timer;

public class PlayToggleClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    
    public PlayToggleClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.handGuide != null && activity.handGuide.getVisibility() == View.VISIBLE) {
            activity.handGuide.clearAnimation();
            activity.handGuide.setVisibility(View.INVISIBLE);
        }
        // The toggle's selected state is the running flag passed to setPlaying.
        activity.slideShowButton.setSelected(!activity.slideShowButton.isSelected());
        PlayActivity.setPlaying(activity, activity.slideShowButton.isSelected());

        // Cancelling and purging before the new schedule leaves at most one timer driving the
        // slideshow after each tap.
        if (activity.timer != null) {
            activity.timer.cancel();
            activity.timer.purge();
            activity.timer = null;
        }
        
        if (PlayActivity.isRunning(activity)) {
            // Keep-screen-on is added only while running and cleared on stop, and only when
            // lockScreen is set.
            if (activity.lockScreen) {
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            
            activity.timer = new Timer();
            activity.scrollState = 4;
            // The first tick comes after 100 ms, then once per second; scrollState is set to 4
            // before the task is scheduled.
            activity.timer.schedule(new PlayNestedTimerTask(this), 100, 1000);
            // Shown here, and hidden again by the progress updater once running stops.
            PlayActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            activity.startTimerLoop();
        } else if (activity.lockScreen) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        
    }
}
