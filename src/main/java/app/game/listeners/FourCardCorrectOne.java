package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * "correctNumber" card for four, variant 1. Both the main and alternate images are ic_n_4, unlike
 * variant 2.
 */
public class FourCardCorrectOne extends QuizItem {
    public final MainActivity activity;

    public FourCardCorrectOne(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the current pendingIndex as id and advances it by one.
        id = activity.pendingIndex++;
        name = "Four";
        label = "";
        description = "";
        numberText = "4";
        imageRes = R.drawable.ic_n_4;
        flipSoundRes = R.raw.sound_effect_page_flip;
        phonicSoundRes = R.raw.phonic_four__us_1;
        extraText = "";
        extraSubtext = "";
        extraLabel = "";
        extraDescription = "";
        colorHex = "#FF0000"; //255-0-0
        mode = 0;
        level = 1;
        variant = 1;
        numberRange = "OneToTen";
        gameType = "correctNumber";
        shadowImageRes = R.drawable.ic_shadow_puzzle_item_4;
        altImageRes = R.drawable.ic_n_4;
        locked = false;
    }
}
