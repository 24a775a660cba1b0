/*
 * Yields a ScoreHolder whose value is the tracing-game menu drawable resource, assigned once in
 * the constructor.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class TracingGameMenuItem extends ScoreHolder {
    public TracingGameMenuItem(MainActivity activity) {
        this.value = R.drawable.ic_game_tracing;
    }
}
