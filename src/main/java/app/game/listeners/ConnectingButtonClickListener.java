/*
 * Handles a two-tap quit for the connecting game. The first tap plays a short slide sound, marks
 * quitButton selected and animates the tapped view. A tap while quitButton is already selected
 * sets finishing and closes the activity.
 */
package app.game.listeners;

import android.media.MediaPlayer;
import android.view.View;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.ConnectingGameActivity;

public class ConnectingButtonClickListener implements View.OnClickListener {
  public final ConnectingGameActivity activity;

  public ConnectingButtonClickListener(ConnectingGameActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (!this.activity.quitButton.isSelected()) {
      // Stops and releases any earlier clip before replacing it, so only one player is held at a
      // time; create returns null if the clip cannot be prepared, hence the null check before
      // start.
      if (this.activity.clapPlayer != null) {
        this.activity.clapPlayer.stop();
        this.activity.clapPlayer.release();
        this.activity.clapPlayer = null;
      }
      this.activity.clapPlayer = MediaPlayer.create(this.activity, R.raw.main_sound_slide_short);
      if (this.activity.clapPlayer != null)
        this.activity.clapPlayer.start();
      this.activity.quitButton.setSelected(true);
      float translationY = view.getHeight() * 0.4f;
      ConnectingGameActivity.runValueAnimation(this.activity, view, 500, 0f, translationY);
      ConnectingGameActivity.runScaleAnimation(this.activity, view, 1f, 1f, 500L,
          null, ConnectingGameActivity.getDensity(this.activity));
    } else {
      activity.finishing = true;
      activity.finish();
    }
  }
}
