/*
 * Score holder whose value is the ic_game_ordering drawable resource id.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

public class MainOrderingItem extends ScoreHolder {
    public MainOrderingItem(MainActivity activity) {
        value = R.drawable.ic_game_ordering;
    }
}
