/*
 * Builds an eighteen entry of type correctNumber at rank 1, showing the numeral picture ic_n_18 as
 * both its main and its alternate image.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class EighteenQuizItemVariantA extends QuizItem {
    public final MainActivity mainActivity;

    public EighteenQuizItemVariantA(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Each construction consumes one value of MainActivity.pendingIndex, so building this item
        // shifts the answerId that every later item receives.
        this.answerId = mainActivity.pendingIndex++;
        this.word = "Eighteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "18";
        // The main image is the numeral picture, unlike EighteenCountItem, which shows ic_c_18
        // here.
        this.imageResId = R.drawable.ic_n_18;
        this.soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds a raw sound resource id.
        this.phonicResId = R.raw.phonic_eighteen__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 1;
        this.category = "ElevenToTwenty";
        this.type = "correctNumber";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_18;
        this.altImageResId = R.drawable.ic_n_18;
        this.selected = false;
    }
}
