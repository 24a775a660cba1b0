/*
 * Two-tap quit button for the quiz screen. The first tap arms the button with a sound and a slide,
 * and the second sets the activity's exiting flag and finishes it. The button's selected state is
 * the only thing remembered between taps, and the activity shares nextPlayer with this listener.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuitClickListener implements View.OnClickListener {
    public final QuizGameActivity activity;

    public QuitClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The first tap plays the slide sound, marks the button selected and moves the view by 40%
        // of its height. The next tap exits.
        if (!activity.quitButton.isSelected()) {
            // Any player already in nextPlayer is stopped, released and nulled first, so only one
            // player exists at a time and a released one is never left in the field.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }
            activity.nextPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            // MediaPlayer.create returns null when the sound cannot be prepared, so the tap then
            // arms the button silently.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.start();
            }
            activity.quitButton.setSelected(true);
            QuizGameActivity.animateViewOf(activity, v, 500, 0, v.getHeight() * 0.4f);
        } else {
            // exiting is set before finish so the pending round callbacks that check it do nothing.
            activity.exiting = true;
            activity.finish();
        }
    }
}
