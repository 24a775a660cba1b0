/*
 * Builds the rank 2 three entry of type correctNumber, with the numeral picture ic_n_3 as its main
 * image and the counting picture as its alternate.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class ThreeQuizItemVariantF extends QuizItem {
    public final MainActivity mainActivity;

    public ThreeQuizItemVariantF(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Uses and advances the shared counter: with pendingIndex at 0, this item gets id 0 and
        // leaves the counter at 1.
        this.answerId = mainActivity.pendingIndex++;
        this.word = "Three";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "3";
        this.imageResId = R.drawable.ic_n_3;
        // phonicResId points to the spoken three, while soundResId is the page-flip sound shared
        // by all these items.
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_three__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "OneToTen";
        this.type = "correctNumber";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_3;
        // Rank 2 with ic_c_3 in altImageResId, unlike ThreeQuizItemVariantD.
        this.altImageResId = R.drawable.ic_c_3;
        this.selected = false;
    }
}
