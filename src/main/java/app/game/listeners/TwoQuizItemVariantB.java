/*
 * Builds the rank 2 two entry of type correctNumber, with every other QuizItem field set to a
 * fixed value.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class TwoQuizItemVariantB extends QuizItem {
    public final MainActivity mainActivity;

    public TwoQuizItemVariantB(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Each construction consumes one value of MainActivity.pendingIndex as its answerId, so
        // the counter grows by one per item built.
        this.answerId = mainActivity.pendingIndex++;
        this.word = "Two";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "2";
        this.imageResId = R.drawable.ic_n_2;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_two__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        // colorCode, difficulty and points hold the same values in every quiz item built in this
        // package.
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "OneToTen";
        this.type = "correctNumber";
        // This correctNumber item shows ic_n_2 and keeps ic_c_2 in altImageResId; TwoCountItem swaps the
        // two.
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_2;
        this.altImageResId = R.drawable.ic_c_2;
        this.selected = false;
    }
}
