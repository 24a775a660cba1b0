/*
 * Quiz item for five at rank 1, of type correctNumber. It uses ic_n_5 as both its image and its
 * alternate image, plus the five phonic and shadow resources.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class MainFiveItem extends QuizItem {
    public final MainActivity activity;

    public MainFiveItem(MainActivity activity) {
        this.activity = activity;
        // Reading and bumping pendingIndex in one step ties this item's answerId to the order in
        // which items are built on the shared activity.
        answerId = this.activity.pendingIndex++;
        word = "Five";
        translation = "";
        pronunciation = "";
        numeral = "5";
        imageResId = R.drawable.ic_n_5;
        soundResId = R.raw.sound_effect_page_flip;
        // phonicResId, shadowResId and altImageResId hold resource ids here.
        phonicResId = R.raw.phonic_five__us_1;
        hintAudio = "";
        caption = "";
        subtitle = "";
        extraInfo = "";
        colorCode = "#FF0000";
        difficulty = 0;
        points = 1;
        rank = 1;
        category = "OneToTen";
        type = "correctNumber";
        shadowResId = R.drawable.ic_shadow_puzzle_item_5;
        altImageResId = R.drawable.ic_n_5;
        selected = false;
    }
}
