/*
 * Handles the end of one star animation in PlayActivity. The star image switches to the filled
 * drawable, a second animator passed in is started, and the shared media player is replaced with
 * the stage-completed effect. Nothing happens once the activity is exiting.
 */
package app.game.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.widget.ImageView;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.PlayActivity;

public class StarFillAnimationListener extends AnimatorListenerAdapter {
    public final PlayActivity playActivity;
    public final ImageView starImage;
    public final ObjectAnimator starAnimator;

    public StarFillAnimationListener(PlayActivity playActivity, ImageView starImage, ObjectAnimator starAnimator) {
        this.playActivity = playActivity;
        this.starImage = starImage;
        this.starAnimator = starAnimator;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!PlayActivity.isExiting(this.playActivity)) {
            this.starImage.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this.playActivity, R.drawable.ic_star_fill));
            // starAnimator is started here, so it begins only after the image has been swapped to
            // the filled star.
            this.starAnimator.start();
            // Releasing first keeps a single player in playActivity.mediaPlayer.
            // MediaPlayer.create returns null on failure, and the check below skips playback then.
            PlayActivity.releasePlayer(this.playActivity, this.playActivity.mediaPlayer);
            this.playActivity.mediaPlayer = MediaPlayer.create(this.playActivity, R.raw.effect_stage_completed);
            if (this.playActivity.mediaPlayer != null) {
                this.playActivity.mediaPlayer.setLooping(false);
                this.playActivity.mediaPlayer.start();
                this.playActivity.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListenerA(this));
            }
        }
    }
}
