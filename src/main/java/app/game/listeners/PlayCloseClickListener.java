/*
 * Click handler that closes the play screen by finishing the activity, with no sound or animation
 * first.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.PlayActivity;

public class PlayCloseClickListener implements View.OnClickListener {
    public final PlayActivity activity;
    
    public PlayCloseClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
