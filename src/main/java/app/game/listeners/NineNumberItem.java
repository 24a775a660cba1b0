/*
 * Builds the quiz item for nine with a fixed word, numeral, drawables and sound ids. Its answer id
 * comes from the main activity's running counter, which it advances.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NineNumberItem extends QuizItem {
    public final MainActivity activity;

    public NineNumberItem(MainActivity activity) {
        super();
        this.activity = activity;

        // Post-increment gives this item the counter's current value, so 8 here yields answerId 8
        // and leaves pendingIndex at 9.
        answerId = activity.pendingIndex++;
        word = "Nine";
        translation = "";
        pronunciation = "";
        numeral = "9";
        // ic_c_9 as the image with ic_n_9 as the alternate is the same pairing TenCountItem uses,
        // and that item also has type count.
        imageResId = R.drawable.ic_c_9;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId carries the raw phonic track that the quiz completion listeners play.
        phonicResId = R.raw.phonic_nine__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;
        points = 1;
        rank = 2;
        category = "OneToTen";
        type = "count";
        shadowResId = R.drawable.ic_shadow_puzzle_item_9;
        altImageResId = R.drawable.ic_n_9;
        selected = false;
    }
}
