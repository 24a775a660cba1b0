/*
 * When an animation in PlayActivity ends and the activity is not exiting, slides the star board
 * and replaces the activity's shared media player with a short slide sound.
 */
package app.game.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.media.MediaPlayer;
import android.widget.LinearLayout;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PlayActivity;

public class StarBoardAnimationListener extends AnimatorListenerAdapter {
    public final PlayActivity activity;

    public StarBoardAnimationListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!PlayActivity.isExiting(this.activity)) {
            LinearLayout llStarBoard = this.activity.findViewById(R.id.ll_star_board);
            if (llStarBoard != null) {
                // Passes 250, 0 and H/4 with flag false, where H is the screen height. A height of
                // 1920 gives 480.
                PlayActivity.animateTranslation(this.activity, llStarBoard, 250, 0.0f, PlayActivity.getScreenHeight(this.activity) / 4, false);
                // The old player is released before the field is overwritten, so the activity
                // holds one player at a time.
                PlayActivity.releasePlayer(this.activity, this.activity.mediaPlayer);
                this.activity.mediaPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
                // MediaPlayer.create returns null when the resource cannot be prepared, and
                // playback is skipped in that case.
                if (this.activity.mediaPlayer != null) {
                    this.activity.mediaPlayer.setLooping(false);
                    this.activity.mediaPlayer.start();
                    this.activity.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListenerB(this));
                }
            }
        }
    }
}
