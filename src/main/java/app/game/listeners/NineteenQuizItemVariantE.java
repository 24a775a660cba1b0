/*
 * Builds the rank 1 nineteen entry of type correctNumber in the ElevenToTwenty category, with the
 * numeral picture ic_n_19 as its main image.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class NineteenQuizItemVariantE extends QuizItem {
    public final MainActivity mainActivity;

    public NineteenQuizItemVariantE(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Takes the current MainActivity.pendingIndex as answerId and advances it by one. Two
        // items built in a row with the counter at 7 get ids 7 and 8.
        this.answerId = mainActivity.pendingIndex++;
        this.word = "Nineteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "19";
        this.imageResId = R.drawable.ic_n_19;
        // Every quiz item built in this package uses the same page-flip sound for soundResId.
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_nineteen__us_1;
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
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_19;
        // Rank 1 with the numeral picture in altImageResId; NineteenQuizItemVariantG uses rank 2 and ic_c_19.
        this.altImageResId = R.drawable.ic_n_19;
        this.selected = false;
    }
}
