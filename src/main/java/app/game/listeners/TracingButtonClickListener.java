/*
 * Handles the quit button in the tracing game in two stages. While activity.quitButton is not
 * selected, a tap plays a short slide sound, marks the button selected, and slides the tapped view
 * down by 40 percent of its height over 500 ms. A tap after that sets the activity's destroyed
 * flag and finishes it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

public class TracingButtonClickListener implements View.OnClickListener {

    public final TracingGameActivity activity;

    public TracingButtonClickListener(TracingGameActivity activity) {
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
            // Stop and release the previous effect first, so only one effect player is alive at a
            // time.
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

            // For example, a 150 px tall view moves 60 px; unlike the other quit listeners, this
            // one applies no scale step.
            final float translationY = view.getHeight() * .4f;
            TracingGameActivity.animateValueStatic(activity, view, 500, 0, translationY);
        } else {
            activity.destroyed = true;

            activity.finish();
        }
    }
    //endregion
}
