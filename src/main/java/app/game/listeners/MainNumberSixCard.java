package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Fixed quiz card for six. It differs from MainNumberSixAltCard only in rank and altImageResId image.
 */
public class MainNumberSixCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSixCard(MainActivity activity) {

        this.activity = activity;

        // The card takes the activity's next pending index, so construction order decides card
        // order.
        this.answerId = this.activity.pendingIndex++;

        this.word = "Six";
        this.translation = "";

        this.pronunciation = "";

        this.numeral = "6";

        this.imageResId = R.drawable.ic_n_6;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_six__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";

        this.difficulty = 0;
        this.points = 1;
        // Rank 1 here; the alt card and the count card use 2.
        this.rank = 1;

        this.category = "OneToTen";
        this.type = "correctNumber";

        this.shadowResId = R.drawable.ic_shadow_puzzle_item_6;
        this.altImageResId = R.drawable.ic_n_6;

        this.selected = false;
    }
}
