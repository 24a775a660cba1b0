package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * "correctNumber" card for twenty, variant 1, ElevenToTwenty range. Both the main and alternate
 * images are ic_n_20, unlike variant 2.
 */
public class TwentyCardCorrectOne extends QuizItem {
    public final MainActivity activity;

    public TwentyCardCorrectOne(MainActivity activity) {
        this.activity = activity;
        // Each construction takes the current pendingIndex as id and advances it by one.
        id = activity.pendingIndex++;
        name = "Twenty";
        label = "";
        description = "";
        numberText = "20";
        imageRes = R.drawable.ic_n_20;
        flipSoundRes = R.raw.sound_effect_page_flip;
        phonicSoundRes = R.raw.phonic_twenty__us_1_rr;
        extraText = "";
        extraSubtext = "";
        extraLabel = "";
        extraDescription = "";
        colorHex = "#FF0000"; //255-0-0
        mode = 0;
        level = 1;
        variant = 1;
        numberRange = "ElevenToTwenty";
        gameType = "correctNumber";
        shadowImageRes = R.drawable.ic_shadow_puzzle_item_20;
        altImageRes = R.drawable.ic_n_20;
        locked = false;
    }
}
