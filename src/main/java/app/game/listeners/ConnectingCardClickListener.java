package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

/**
 * Handles a tap on a connecting-game card; button is the view ConnectingRemoveListener removes
 * when the animation ends.
 */
public class ConnectingCardClickListener implements View.OnClickListener {

    public final boolean isRocket;
    public final ImageButton button;
    public final ConnectingGameActivity activity;

    public ConnectingCardClickListener(ConnectingGameActivity connectingGameActivity, boolean rocket, ImageButton imageButton) {
        activity = connectingGameActivity;
        isRocket = rocket;
        button = imageButton;
    }

    /**
     * Acts only on the first tap, since selected is set at once. Any previous clapPlayer is
     * stopped and released before a new one. Rockets rise 300, fade to half over 800 ms; balloons
     * fade out in place over 250 ms.
     */
    @Override
    public void onClick(View v) {
        //if not selected -> just tapped
        if (!v.isSelected()) {
            //set selected
            v.setSelected(true);
            //if media player set
            if (activity.clapPlayer != null) {
                //stop player
                activity.clapPlayer.stop();
                //release resources
                activity.clapPlayer.release();
                //return to init state
                activity.clapPlayer = null;
            }
            //create media player with launch or balloon sound
            activity.clapPlayer = MediaPlayer.create(activity, isRocket ? R.raw.main_sound_comedy_missle_launch : R.raw.main_balloon_blow2);
            //if created
            if (activity.clapPlayer != null) {
                //if not started
                if (!activity.clapPlayer.isPlaying())
                    //start it
                    activity.clapPlayer.start();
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
                    .setListener(new ConnectingRemoveListener(this));
        }
    }
}
