/*
 * Builds a fixed quiz card for seven in the OneToTen category, of type correctNumber. It shows the
 * number image ic_n_7 in both image slots and takes the next answerId from the activity.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

public class MainNumberSevenCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSevenCard(MainActivity activity) {

        this.activity = activity;

        // The post-increment gives this card the current pendingIndex and leaves the next value
        // for the next card. For example, pendingIndex 7 gives answerId 7 and leaves 8.
        this.answerId = this.activity.pendingIndex++;

        this.word = "Seven";
        this.translation = "";

        this.pronunciation = "";

        this.numeral = "7";

        this.imageResId = R.drawable.ic_n_7;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_seven__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";

        this.difficulty = 0;
        this.points = 1;
        // Rank 1 with the number image as altImageResId, matching MainNumberSixCard.
        this.rank = 1;

        this.category = "OneToTen";
        this.type = "correctNumber";

        // The shadow drawable is the seven puzzle shadow, which pairs with the seven images above.
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_7;
        this.altImageResId = R.drawable.ic_n_7;

        this.selected = false;
    }
}
