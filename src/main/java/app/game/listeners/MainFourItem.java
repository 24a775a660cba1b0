/*
 * Quiz item for four, of type count at rank 2. It shows ic_c_4 with ic_n_4 as its alternate and
 * uses the four phonic and shadow-puzzle resources.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class MainFourItem extends QuizItem {
    public final MainActivity activity;

    public MainFourItem(MainActivity activity) {
        this.activity = activity;
        // The id comes from the shared pendingIndex, which is then advanced, so building order
        // decides each item's answerId.
        answerId = this.activity.pendingIndex++;
        word = "Four";
        translation = "";
        pronunciation = "";
        numeral = "4";
        imageResId = R.drawable.ic_c_4;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId, shadowResId and altImageResId hold resource ids here.
        phonicResId = R.raw.phonic_four__us_1;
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
        shadowResId = R.drawable.ic_shadow_puzzle_item_4;
        altImageResId = R.drawable.ic_n_4;
        selected = false;
    }
}
