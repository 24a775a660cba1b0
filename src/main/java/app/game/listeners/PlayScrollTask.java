/*
 * Moves the play activity's slideshow forward one page on every fifth call, using scrollState as
 * the call counter. When the page index passes the last quiz item, it turns off the slideshow
 * button, cancels the activity's timer and rewinds to page 0. If the level is not yet completed,
 * it also schedules saving the history and showing the stars.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayScrollTask implements Runnable {
    public final PlayActivity activity;

    public PlayScrollTask(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.scrollState++;
        // Only every fifth call does work. Calls 1–4 just count, and the fifth resets scrollState
        // to 0 and advances.
        if (this.activity.scrollState <= 4) {
            return;
        }
        this.activity.scrollState = 0;
        // Without a pager or quiz items, the counter still resets but no page moves.
        if (this.activity.viewPager != null && this.activity.quizItems != null && this.activity.quizItems.size() > 0) {
            this.activity.currentPage++;
            // For example, with 5 items, currentPage 4 becomes 5, which ends the slideshow.
            if (this.activity.currentPage >= this.activity.quizItems.size()) {
                if (this.activity.slideShowButton != null) {
                    this.activity.slideShowButton.setSelected(false);
                    PlayActivity.setPlaying(this.activity, false);
                }
                if (this.activity.timer != null) {
                    this.activity.timer.cancel();
                    // After cancel, purge removes the cancelled tasks from the timer's queue, and
                    // the field is set to null to record that no timer is running.
                    this.activity.timer.purge();
                    this.activity.timer = null;
                }
                this.activity.currentPage = 0;
                // Unless the level is already completed, save the history and show the stars
                // 100 ms later.
                if (!PlayActivity.isCompleted(this.activity)) {
                    PlayActivity.startSaveHistoryAndShowStars(this.activity, this.activity.delayHandler, this.activity.delayRunnable, 100);
                    return;
                }
                return;
            }
            // The duration factor is lowered to 0.04 only around this setCurrentItem call and then
            // set to 3.0. Page 0 is shown without smooth scrolling.
            this.activity.viewPager.setScrollDurationFactor(0.04d);
            this.activity.viewPager.setCurrentItem(this.activity.currentPage, this.activity.currentPage > 0);
            this.activity.viewPager.setScrollDurationFactor(3.0d);
        }
    }
}
