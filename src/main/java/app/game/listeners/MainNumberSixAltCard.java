package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Second card for six. It uses variant 2 and the counting image ic_c_6 as its puzzle image.
 */
public class MainNumberSixAltCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSixAltCard(MainActivity activity) {

        this.activity = activity;

        // Takes and advances the activity's pending index, so construction order sets card order.
        this.index = this.activity.pendingIndex++;

        this.word = "Six";
        this.description = "";

        this.subtitle = "";

        this.numberText = "6";


        this.imageRes = R.drawable.ic_n_6;
        this.flipSoundRes = R.raw.sound_effect_page_flip;
        this.phonicSoundRes = R.raw.phonic_six__us_1;
        this.hint = "";
        this.example = "";
        this.note = "";
        this.caption = "";
        this.colorHex = "#FF0000";

        this.level = 0;
        this.stage = 1;
        this.variant = 2;

        this.category = "OneToTen";
        this.gameType = "correctNumber";

        this.shadowImageRes = R.drawable.ic_shadow_puzzle_item_6;
        // This differs from MainNumberSixCard, which uses ic_n_6 here.
        this.puzzleImageRes = R.drawable.ic_c_6;

        this.completed = false;
    }
}
