package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * Fixed "count" card for nineteen in the ElevenToTwenty range. As in the other count cards, ic_c_
 * is the main image and ic_n_ the alternate.
 */
public class NineteenCard extends QuizItem {
    public final MainActivity activity;

    public NineteenCard(MainActivity activity) {
        this.activity = activity;
        // Post-increment: this card gets the current pendingIndex and the counter moves on by one.
        id = activity.pendingIndex++;
        name = "Nineteen";
        label = "";
        description = "";
        numberText = "19";
        imageRes = R.drawable.ic_c_19;
        flipSoundRes = R.raw.sound_effect_page_flip;
        phonicSoundRes = R.raw.phonic_nineteen__us_1;
        extraText = "";
        extraSubtext = "";
        extraLabel = "";
        extraDescription = "";
        colorHex = "#FF0000"; //255-0-0
        mode = 0;
        level = 1;
        variant = 2;
        numberRange = "ElevenToTwenty";
        gameType = "count";
        shadowImageRes = R.drawable.ic_shadow_puzzle_item_19;
        altImageRes = R.drawable.ic_n_19;
        locked = false;
    }
}
