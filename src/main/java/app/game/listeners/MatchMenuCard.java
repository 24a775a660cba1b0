/*
 * Fixed card: every instance carries the same value, set once by the constructor. The class adds
 * no other state or behaviour to ScoreHolder.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

/**
 * Menu card whose value is the match game's drawable resource id.
 */
public class MatchMenuCard extends ScoreHolder {
    public MatchMenuCard(MainActivity mainActivity) {
        //set resource id
        this.value = R.drawable.ic_game_match;
    }
}
