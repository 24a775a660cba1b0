/*
 * Two-tap exit control for the pattern game, using quitButton's selected flag as its state. The
 * first tap plays a short slide sound, marks quitButton selected and animates the tapped view. Any
 * tap after that finishes the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PatternGameActivity;

public class PatternSlideClickListener implements View.OnClickListener {

    public final PatternGameActivity activity;

    public PatternSlideClickListener(PatternGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.quitButton.isSelected()) {
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.effectPlayer != null) {
                activity.effectPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // The last argument is 40% of the view's height, so a 200-pixel view gives 80.
            PatternGameActivity.animateViewFloat(activity, v, 500, true, 0.0f, 0.0f, 0.0f, v.getHeight() * 0.4f);
        } else {
            activity.finish();
        }
    }
}
