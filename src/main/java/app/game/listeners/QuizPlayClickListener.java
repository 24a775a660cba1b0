/*
 * On click, starts the quiz activity's musicPlayer if one exists and is idle. When the completion
 * listener has nulled the field and no new player could be created, the click does nothing.
 */
package app.game.listeners;

import android.view.View;

import com.evteno.numberslearningfree.activities.QuizGameActivity;

public class QuizPlayClickListener implements View.OnClickListener {

    public final QuizGameActivity activity;

    public QuizPlayClickListener(QuizGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if ((activity.musicPlayer != null) && !activity.musicPlayer.isPlaying()) {
            activity.musicPlayer.start();
        }
    }
}
