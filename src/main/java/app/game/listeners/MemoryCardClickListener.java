package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MemoryGameActivity;

/**
 * Handles a tap on a memory-game card; button is the view MemoryRemoveListener removes when the
 * animation ends.
 */
public class MemoryCardClickListener implements View.OnClickListener {

    public final boolean isRocket;
    public final ImageButton button;
    public final MemoryGameActivity activity;

    public MemoryCardClickListener(MemoryGameActivity memoryGameActivity, boolean rocket, ImageButton imageButton) {
        activity = memoryGameActivity;
        isRocket = rocket;
        button = imageButton;
    }

    /**
     * Acts only on the first tap, since selected is set at once. Any previous sound is stopped and
     * released before a new one. Rockets rise 300, fade to half over 800 ms; balloons fade out in
     * place over 250 ms.
     */
    @Override
    public void onClick(View v) {
        //if not selected -> just tapped
        if (!v.isSelected()) {
            //set selected
            v.setSelected(true);
            //if media player set
            if (activity.mediaPlayer != null) {
                //stop player
                activity.mediaPlayer.stop();
                //release resources
                activity.mediaPlayer.release();
                //return to init state
                activity.mediaPlayer = null;
            }
            //create media player with launch or balloon sound
            activity.mediaPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            //if created
            if (activity.mediaPlayer != null) {
                //if not started
                if (!activity.mediaPlayer.isPlaying())
                    //start it
                    activity.mediaPlayer.start();
            }
            //create animation
            v.animate()
                    //scale x
                    .scaleX(1.5f)
                    //scale y
                    .scaleY(1.5f)
                    //alpha
                    .alpha(isRocket ? .5f : 0f)
                    //animate position
                    .translationY(isRocket ? -300f : v.getTranslationY())
                    //set duration
                    .setDuration(isRocket ? 800 : 250)
                    //set listener
                    .setListener(new MemoryRemoveListener(this));
        }
    }
}
