/*
 * Builds the two entry of type count in the OneToTen category, with the counting picture ic_c_2 as
 * its main image.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class TwoCountItem extends QuizItem {
    public final MainActivity mainActivity;

    public TwoCountItem(MainActivity activity) {
        this.mainActivity = activity;
        // Post-increment on the shared counter: the item keeps the value it read and the next item
        // built gets one more, for example 3 here and then 4.
        this.answerId = this.mainActivity.pendingIndex++;
        this.word = "Two";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "2";
        this.imageResId = R.drawable.ic_c_2;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_two__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        // Rank 2, as in EighteenCountItem.
        this.rank = 2;
        this.category = "OneToTen";
        // The count type shows ic_c_2 as its main image and keeps the numeral ic_n_2 in altImageResId.
        this.type = "count";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_2;
        this.altImageResId = R.drawable.ic_n_2;
        this.selected = false;
    }
}
