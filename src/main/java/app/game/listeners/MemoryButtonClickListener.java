/*
 * Handles a two-tap quit for the memory game. The first tap replaces mediaPlayer with a short
 * slide sound, marks quitButton selected and moves the tapped view down. A later tap while it is
 * selected sets isLeaving and finishes the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MemoryGameActivity;

public class MemoryButtonClickListener implements View.OnClickListener {

    public final MemoryGameActivity activity;

    public MemoryButtonClickListener(MemoryGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (!this.activity.quitButton.isSelected()) {
            // Releases the earlier player before creating another; create yields null on failure,
            // hence the check before start.
            if (this.activity.mediaPlayer != null) {
                this.activity.mediaPlayer.stop();
                this.activity.mediaPlayer.release();
                this.activity.mediaPlayer = null;
            }
            this.activity.mediaPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
            if (this.activity.mediaPlayer != null)
                this.activity.mediaPlayer.start();
            this.activity.quitButton.setSelected(true);
            float translationY = view.getHeight() * 0.4f;
            MemoryGameActivity.runAnimateOverDuration(this.activity, view, 500, 0f, translationY);
            // Scales the view back to 1 only when it is shrunk horizontally; at full width this
            // step is skipped.
            if (view.getScaleX() < 1) {
                MemoryGameActivity.runAnimateScale(this.activity, view, 1f, 1f, 500L,
                        MemoryGameActivity.getDensity(this.activity));
            }
        } else {
            this.activity.isLeaving = true;
            activity.finish();
        }
    }
}
