/*
 * Tap handler for one wood puzzle piece. The first tap marks the piece, plays the launch sound
 * through the activity's shared clapPlayer and starts an 800 ms fly-up animation.
 * WoodRocketRemoveListener handles the end of that animation through this listener's activity and
 * button fields: it removes the piece and counts it.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageButton;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.WoodPuzzleGameActivity;

/**
 * Handles a tap on a wood puzzle piece by playing a sound and flying the piece up once.
 */
public class WoodPuzzleRocketClickListener implements View.OnClickListener {
  public final WoodPuzzleGameActivity activity;

  /**
   * The piece that the end listener removes; the view passed to onClick is the one animated, so
   * both must be the same button.
   */
  public final ImageButton button;

  public WoodPuzzleRocketClickListener(WoodPuzzleGameActivity activity, ImageButton button) {
    this.activity = activity;
    this.button = button;
  }

  @Override
  public void onClick(View view) {
    // Selected marks a piece already tapped, so repeated taps do nothing.
    if (!view.isSelected()) {
      // Set before the sound and the animation, so a tap during the 800 ms flight is ignored.
      view.setSelected(true);

      // Only one clapPlayer is kept; the previous one is stopped and released before a new one is
      // created.
      if (activity.clapPlayer != null) {
        activity.clapPlayer.stop();
        activity.clapPlayer.release();
        activity.clapPlayer = null;
      }
      // MediaPlayer.create returns null when the resource cannot be prepared, hence the check.
      activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_sound_comedy_missle_launch);
      if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying())
        activity.clapPlayer.start();
      
      // Over 800 ms the piece grows to 1.5x, fades to half opacity and rises 300 px.
      view.animate()
          .scaleX(1.5F).scaleY(1.5F)
          .alpha(.5F)
          .translationY(-300.0F)
          .setDuration(800)
          .setListener(new WoodRocketRemoveListener(this));
    }
  }

}
