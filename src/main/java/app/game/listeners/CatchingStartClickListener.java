/*
 * Two-tap quit button for the catching game. The first tap, while quitButton is unselected, plays
 * a short slide sound, marks the button selected and animates the view. The second tap marks the
 * activity destroyed and finishes it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.CatchingGameActivity;

public class CatchingStartClickListener implements View.OnClickListener {
    public final CatchingGameActivity activity;
    public CatchingStartClickListener(CatchingGameActivity activity) { this.activity = activity; }
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // The earlier effect player is stopped and released before a new one is created, so
            // its playback ends first.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.effectPlayer != null) activity.effectPlayer.start();
            activity.quitButton.setSelected(true);
            // The animation's last value is 40% of the view's height, so a 200 px view gives 80.
            float height = view.getHeight() * 0.4f;
            CatchingGameActivity.animateBubbleOf(activity,
                    view,
                    500,
                    true,
                    0f,
                    0f,
                    0f,
                    height);
            return;
        }
        activity.destroyed = true;
        activity.finish();
    }
}
