package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * Fixed "count" card for the number three in the OneToTen range. The main image is ic_c_3 and the
 * alternate is ic_n_3.
 */
public class ThreeCard extends QuizItem {
    public final MainActivity activity;

    public ThreeCard(MainActivity activity) {
        this.activity = activity;
        // Takes the next id from the activity's shared counter, so ids follow construction order.
        id = activity.pendingIndex++;
        name = "Three";
        label = "";
        description = "";
        numberText = "3";
        imageRes = R.drawable.ic_c_3;
        flipSoundRes = R.raw.sound_effect_page_flip;
        phonicSoundRes = R.raw.phonic_three__us_1;
        extraText = "";
        extraSubtext = "";
        extraLabel = "";
        extraDescription = "";
        colorHex = "#FF0000"; //255-0-0
        mode = 0;
        level = 1;
        variant = 2;
        numberRange = "OneToTen";
        gameType = "count";
        shadowImageRes = R.drawable.ic_shadow_puzzle_item_3;
        altImageRes = R.drawable.ic_n_3;
        locked = false;
    }
}
