package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MemoryTextGameActivity;

/**
 * Click handler whose first-tap state is kept on activity.quitButton, not on the tapped view.
 */
public class MemoryTextClickListener implements View.OnClickListener {

    //current activity
    public final MemoryTextGameActivity activity;

    //constructor
    public MemoryTextClickListener(MemoryTextGameActivity memoryTextGameActivity) {
        //set value
        activity = memoryTextGameActivity;
    }

    /**
     * First tap plays the slide sound, marks quitButton selected and passes 40% of the view
     * height, e.g. 200 for 500 px, to a 500 ms animation, rescaling to 1 if shrunk. Any later tap
     * sets isLeaving and finishes the activity.
     */
    @Override
    public void onClick(View v) {
        //if not selected -> just tapped
        if (!activity.quitButton.isSelected()) {
            //if media player set
            if (activity.mediaPlayer != null) {
                //stop player
                activity.mediaPlayer.stop();
                //release resources
                activity.mediaPlayer.release();
                //return to init state
                activity.mediaPlayer = null;
            }
            //create media player with slide sound
            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.main_sound_slide_short);
            //if created
            if (activity.mediaPlayer != null)
                //start it
                activity.mediaPlayer.start();
            //set selected
            activity.quitButton.setSelected(true);
            //offset of 40% of the view height
            float translationY = (v.getHeight()) * 0.4f;
            //animate view over duration
            MemoryTextGameActivity.runAnimateOverDuration(activity, v, 500, 0f, translationY);
            //if scale less then 1
            if (v.getScaleX() < 1.0f)
                //create scale animation
                MemoryTextGameActivity.runAnimateScale(activity, v, 1f, 1f, 500, MemoryTextGameActivity.getDensity(activity));
        } else {
            //set leaving flag
            activity.isLeaving = true;
            //kill activity
            activity.finish();
        }
    }
}
