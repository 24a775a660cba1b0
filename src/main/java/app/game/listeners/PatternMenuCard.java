/*
 * Gives the menu its pattern game card, whose value is the pattern icon's drawable id;
 * gameIntentOf opens PatternGameActivity for this card.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.ScoreHolder;

/**
 * Menu card whose value is the pattern game's drawable resource id.
 */
public class PatternMenuCard extends ScoreHolder {
    public PatternMenuCard(MainActivity mainActivity) {
        //set resource id
        this.value = R.drawable.ic_game_pattern;
    }
}
