/*
 * A number choice option whose weight and displayed label both come from the given index, and
 * which starts out disabled.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.activities.LocoGameActivity;

import app.game.model.ChoiceOption;

public class LocoNumberItem extends ChoiceOption {
    public final int index;

    public LocoNumberItem(LocoGameActivity activity, int index) {
        this.index = index;
        weight = this.index;
        label = String.valueOf(weight);
        enabled = false;
    }
}
