package app.game.listeners;

import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

/**
 * "correctNumber" card for twenty, variant 2. The alternate image is ic_c_20, where variant 1 uses
 * ic_n_20.
 */
public class TwentyCardCorrectTwo extends QuizItem {
    public final MainActivity activity;

    public TwentyCardCorrectTwo(MainActivity activity) {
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
        variant = 2;
        numberRange = "ElevenToTwenty";
        gameType = "correctNumber";
        shadowImageRes = R.drawable.ic_shadow_puzzle_item_20;
        altImageRes = R.drawable.ic_c_20;
        locked = false;
    }
}
