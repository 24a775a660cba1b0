package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Fixed quiz card for seven, built with the same layout as the six cards.
 */
public class MainNumberSevenCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSevenCard(MainActivity activity) {

        this.activity = activity;

        // Takes and advances the activity's pending index, so construction order sets card order.
        this.index = this.activity.pendingIndex++;

        this.word = "Seven";
        this.description = "";

        this.subtitle = "";

        this.numberText = "7";

        this.imageRes = R.drawable.ic_n_7;
        this.flipSoundRes = R.raw.sound_effect_page_flip;
        this.phonicSoundRes = R.raw.phonic_seven__us_1;
        this.hint = "";
        this.example = "";
        this.note = "";
        this.caption = "";
        this.colorHex = "#FF0000";

        this.level = 0;
        this.stage = 1;
        // Variant 1 with the number image as the puzzle image, matching MainNumberSixCard.
        this.variant = 1;

        this.category = "OneToTen";
        this.gameType = "correctNumber";

        this.shadowImageRes = R.drawable.ic_shadow_puzzle_item_7;
        this.puzzleImageRes = R.drawable.ic_n_7;

        this.completed = false;
    }
}
