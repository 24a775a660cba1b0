/*
 * Handles taps on the hunting game's quit button in two stages. While activity.quitButton is not
 * selected, a tap plays a short slide sound, marks the button selected, and slides and scales the
 * tapped view. A tap after that sets the activity's finished flag and closes it. The button's
 * selected state is the only thing that tells the two stages apart.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.HuntingGameActivity;

public class HuntingButtonClickListener implements View.OnClickListener {

    public final HuntingGameActivity activity;

    public HuntingButtonClickListener(HuntingGameActivity activity) {
        this.activity = activity;
    }

    //region Implementation of Click Listener
    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {
        if (!activity.quitButton.isSelected()) {
            // Stop and release any earlier player before creating a new one, so repeated taps
            // never leave more than one MediaPlayer holding audio resources.
            if (activity.numberSoundPlayer != null) {
                activity.numberSoundPlayer.stop();
                activity.numberSoundPlayer.release();
                activity.numberSoundPlayer = null;
            }

            // MediaPlayer.create can return null, which is why the start below is guarded.
            activity.numberSoundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);

            if (activity.numberSoundPlayer != null) {
                activity.numberSoundPlayer.start();
            }

            activity.quitButton.setSelected(true);

            // The view moves down by 40 percent of its own height; for example, a 200 px tall view
            // moves 80 px over 500 ms.
            final float translationY = view.getHeight() * .4f;
            HuntingGameActivity.startValueAnimation(activity, view, 500, 0, translationY);
            HuntingGameActivity.startScalePivot(activity, view, 1f, 1f, 500L);
        } else {
            activity.finished = true;
            activity.finish();
        }
    }
    //endregion
}
