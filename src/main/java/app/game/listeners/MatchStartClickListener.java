/*
 * Two-tap quit button for the match game. The first tap plays a short slide sound, selects the
 * button and starts the activity's animateValue on the view, ending at 40% of its height. A tap on
 * the selected button finishes the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MatchGameActivity;

public class MatchStartClickListener implements View.OnClickListener {
    public final MatchGameActivity activity;
    public MatchStartClickListener(MatchGameActivity activity) { this.activity = activity; }
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // Any earlier effect player is stopped and released first, so its resources are freed
            // before the field is reused.
            if (activity.effectPlayer != null) {
                activity.effectPlayer.stop();
                activity.effectPlayer.release();
                activity.effectPlayer = null;
            }
            activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.effectPlayer != null) activity.effectPlayer.start();
            activity.quitButton.setSelected(true);
            float height = view.getHeight() * 0.4f;
            activity.animateValue(
                    view,
                    500,
                    true,
                    0f,
                    0f,
                    0f,
                    height);
            return;
        }
        activity.finish();
    }
}
