/*
 * Builds the correctNumber quiz item for ten, using ic_n_10 as both its main and alternate image.
 * Its answer id comes from the main activity's pendingIndex, which it advances by one.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class TenNumberItem extends QuizItem {
    public final MainActivity activity;

    public TenNumberItem(MainActivity activity) {
        super();
        this.activity = activity;

        // The answer id depends on construction order: creating this item with pendingIndex at 0
        // gives answerId 0 and leaves the counter at 1.
        answerId = activity.pendingIndex++;
        word = "Ten";
        translation = "";
        pronunciation = "";
        numeral = "10";
        imageResId = R.drawable.ic_n_10;
        soundResId = R.raw.sound_effect_page_flip;
        phonicResId = R.raw.phonic_ten__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;
        points = 1;
        // Apart from altImageResId, rank 1 is the only field that differs from TenCorrectItem.
        rank = 1;
        category = "OneToTen";
        type = "correctNumber";
        // shadowResId and altImageResId hold drawable ids: the shadow image and the plain image.
        shadowResId = R.drawable.ic_shadow_puzzle_item_10;
        altImageResId = R.drawable.ic_n_10;
        selected = false;
    }
}
