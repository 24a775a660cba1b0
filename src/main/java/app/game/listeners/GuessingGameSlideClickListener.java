/*
 * Two-step quit control for the guessing game. The first click plays a short slide sound, marks
 * the quit button selected and moves the clicked view down. A later click, detected through that
 * selected state, marks the activity as leaving and finishes it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.GuessingGameActivity;

public class GuessingGameSlideClickListener implements View.OnClickListener {
    public final GuessingGameActivity activity;

    public GuessingGameSlideClickListener(GuessingGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.quitButton.isSelected()) {
            // Any earlier clip is stopped and released before the shared nextSoundPlayer is
            // replaced, so one player is held at a time.
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.stop();
                activity.nextSoundPlayer.release();
                activity.nextSoundPlayer = null;
            }
            activity.nextSoundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the clip cannot be prepared, and start is then
            // skipped.
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // The target offset is 40% of the view's height, for example 100 px for a 250 px tall
            // view.
            float targetTranslation = v.getHeight() * 0.4f;
            GuessingGameActivity.animateViewFloat(activity, v, 500, 0, targetTranslation);
        } else {
            // leaving is set before finish so the completion callbacks that check it do nothing.
            activity.leaving = true;
            activity.finish();
        }
    }
}
