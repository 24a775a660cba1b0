/*
 * Two-tap quit button for the wood puzzle. The first tap plays a short slide sound on soundPlayer,
 * selects the button and starts animateFloat on the view. A tap on the selected button finishes
 * the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

public class WoodStartClickListener implements View.OnClickListener {
    public final WoodPuzzleGameActivity activity;
    public WoodStartClickListener(WoodPuzzleGameActivity activity) { this.activity = activity; }
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // soundPlayer is stopped and released before it is replaced, so an earlier clip does
            // not keep playing under the slide sound.
            if (activity.soundPlayer != null) {
                activity.soundPlayer.stop();
                activity.soundPlayer.release();
                activity.soundPlayer = null;
            }
            activity.soundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.soundPlayer != null) activity.soundPlayer.start();
            activity.quitButton.setSelected(true);
            // The animation's last value is 40% of the view's height; a 150 px view gives 60.
            float height = view.getHeight() * 0.4f;
                WoodPuzzleGameActivity.animateFloat(activity,
                    view,
                    500,
                    true,
                    0,
                    0,
                    0,
                    height);
            return;
        }
        activity.finish();
    }
}
