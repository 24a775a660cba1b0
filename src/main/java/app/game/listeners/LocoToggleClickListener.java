/*
 * Makes a quit button that needs two presses. The first press plays a slide sound, marks btnQuit
 * as selected and animates the clicked button. Any press after that flags the activity destroyed
 * and finishes it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.LocoGameActivity;

public class LocoToggleClickListener implements View.OnClickListener {
    public final LocoGameActivity activity;

    public LocoToggleClickListener(LocoGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View button) {
        // The selected state of btnQuit is the only thing that tells the first press apart from
        // the second.
        if (!activity.btnQuit.isSelected()) {
            if (activity.soundPlayer != null) {
                activity.soundPlayer.stop();
                activity.soundPlayer.release();
                activity.soundPlayer = null;
            }
            // Any earlier player is released before a new one is created, so only one slide sound
            // plays at a time.
            activity.soundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.soundPlayer != null) {
                activity.soundPlayer.start();
            }
            activity.btnQuit.setSelected(true);
            // The move is 40% of the button's height, so a button 100 px tall moves 40 px over 500
            // ms.
            float translatePx = button.getHeight() * 0.4f;
            LocoGameActivity.startValueRange(activity, button, 500, 0.0f, translatePx);
            LocoGameActivity.startScaleFromCorner(activity, button, 1.0f, 1.0f, 500L);
        } else {
            // Setting destroyed before finish makes the activity's listeners that check it return
            // early.
            activity.destroyed = true;
            activity.finish();
        }
    }
}
