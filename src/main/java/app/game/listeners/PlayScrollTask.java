package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

/**
 * Pager auto-advance step.
 */
public class PlayScrollTask implements Runnable {
    public final PlayActivity activity;

    public PlayScrollTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.tickCount++;
        // Only every fifth call does work. Calls 1–4 just count, and the fifth resets tickCount to
        // 0 and advances.
        if (this.activity.tickCount <= 4) {
            return;
        }
        this.activity.tickCount = 0;
        if (this.activity.pager != null && this.activity.items != null && this.activity.items.size() > 0) {
            PlayActivity activity = this.activity;
            activity.position++;
            // Past the last item: stop playing, drop the timer and rewind to item 0.
            if (this.activity.position >= this.activity.items.size()) {
                if (this.activity.playButton != null) {
                    this.activity.playButton.setSelected(false);
                    PlayActivity.setPlaying(this.activity, false);
                }
                if (this.activity.timer != null) {
                    this.activity.timer.cancel();
                    // purge removes cancelled tasks from the queue; null marks that no timer is
                    // running.
                    this.activity.timer.purge();
                    this.activity.timer = null;
                }
                this.activity.position = 0;
                // Unless play is finished, animate from fromIndex to toIndex over 100.
                if (!PlayActivity.isFinished(this.activity)) {
                    PlayActivity.animateScroll(this.activity, this.activity.fromIndex, this.activity.toIndex, 100);
                    return;
                }
                return;
            }
            // Fast factor only for this jump; 3.0 is restored for later scrolls.
            this.activity.pager.setScrollDurationFactor(0.04d);
            android.support.v4.view.ViewPager pager = this.activity.pager;
            int i = this.activity.position;
            // Item 0 is set without smooth scrolling; later items scroll smoothly.
            pager.setCurrentItem(i, i > 0);
            this.activity.pager.setScrollDurationFactor(3.0d);
        }
    }
}
