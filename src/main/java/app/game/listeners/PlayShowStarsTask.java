package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayShowStarsTask implements Runnable {

    public final PlayActivity activity;

    public PlayShowStarsTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // Busy is cleared before the stop check, so a stopped activity is never left marked busy.
        PlayActivity.setBusy(activity, false);

        if (PlayActivity.isStopped(activity)) {

            return;
        }

        // Each image is checked on its own. Both appear over 2000 ms and differ only in the third
        // animateView flag.
        if (activity.firstImage != null) {

            activity.firstImage.setVisibility(View.VISIBLE);

            activity.animateView(activity.firstImage, 2000, false, true);
        }

        if (activity.secondImage != null) {

            activity.secondImage.setVisibility(View.VISIBLE);

            activity.animateView(activity.secondImage, 2000, true, true);
        }
    }
}
