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

        // completed is cleared before the stop check, so a paused activity is never left marked
        // completed and shows the stars when the last page is reached again.
        PlayActivity.setCompleted(activity, false);

        if (PlayActivity.isStopped(activity)) {

            return;
        }

        // Each image is checked on its own. Both appear over 2000 ms and differ only in the third
        // slideView flag.
        if (activity.leftQuiz != null) {

            activity.leftQuiz.setVisibility(View.VISIBLE);

            activity.slideView(activity.leftQuiz, 2000, false, true);
        }

        if (activity.rightQuiz != null) {

            activity.rightQuiz.setVisibility(View.VISIBLE);

            activity.slideView(activity.rightQuiz, 2000, true, true);
        }
    }
}
