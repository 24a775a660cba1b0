package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Fixed quiz card for six. It differs from MainNumberSixAltCard only in variant and puzzle image.
 */
public class MainNumberSixCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSixCard(MainActivity activity) {

        this.activity = activity;

        // The card takes the activity's next pending index, so construction order decides card
        // order.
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
        // Variant 1 here; the alt card and the count card use 2.
        this.variant = 1;

        this.category = "OneToTen";
        this.gameType = "correctNumber";

        this.shadowImageRes = R.drawable.ic_shadow_puzzle_item_6;
        this.puzzleImageRes = R.drawable.ic_n_6;

        this.completed = false;
    }
}
