package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Counting card for six, with game type count. Its images are the reverse of MainNumberSixAltCard.
 */
public class MainCountSixCard extends QuizItem {

    public final MainActivity activity;

    public MainCountSixCard(MainActivity activity) {

        this.activity = activity;

        // Takes and advances the activity's pending index, so construction order decides card
        // order.
        this.index = this.activity.pendingIndex++;

        this.word = "Six";
        this.description = "";

        this.subtitle = "";

        this.numberText = "6";

        this.imageRes = R.drawable.ic_c_6;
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
        this.gameType = "count";

        this.shadowImageRes = R.drawable.ic_shadow_puzzle_item_6;
        // The image is ic_c_6 and the puzzle is ic_n_6, swapped relative to MainNumberSixAltCard.
        this.puzzleImageRes = R.drawable.ic_n_6;

        this.completed = false;
    }
}
