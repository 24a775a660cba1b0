/*
 * Makes a quit button that needs two presses in the shadow puzzle. The first press plays a slide
 * sound, marks quitButton as selected and slides the clicked view. Any later press flags the
 * activity as exiting and finishes it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ShadowPuzzleGameActivity;

public class ShadowPuzzleClickListener implements View.OnClickListener {
    public final ShadowPuzzleGameActivity activity;

    public ShadowPuzzleClickListener(ShadowPuzzleGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The selected state of quitButton is the only thing that tells the first press apart from
        // a later one.
        if (!activity.quitButton.isSelected()) {
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.stop();
                activity.nextSoundPlayer.release();
                activity.nextSoundPlayer = null;
            }
            // The previous player is released first, so only one slide sound plays at a time.
            activity.nextSoundPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            if (activity.nextSoundPlayer != null) {
                activity.nextSoundPlayer.start();
            }
            activity.quitButton.setSelected(true);
            // The view slides by 40% of its height over 500 ms, so a view 100 px tall moves 40 px.
            ShadowPuzzleGameActivity.accessAnimateValue(activity, view, 500, 0.0f, view.getHeight() * 0.4f);
        } else {
            activity.exiting = true;
            activity.finish();
        }
    }
}
