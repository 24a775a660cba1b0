/*
 * Builds the eighteen entry of type count in the ElevenToTwenty category. It fills every QuizItem
 * field with fixed values and takes its answerId from the shared counter on MainActivity.
 */
package app.game.listeners;

import app.game.model.QuizItem;
import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

public class EighteenCountItem extends QuizItem {
    public final MainActivity mainActivity;

    public EighteenCountItem(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
        // Post-increment reads the counter before advancing it. With pendingIndex at 5, this item
        // gets answerId 5 and the counter becomes 6, so items built one after another get
        // consecutive ids.
        this.answerId = this.mainActivity.pendingIndex++;
        this.word = "Eighteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "18";
        this.imageResId = R.drawable.ic_c_18;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_eighteen__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "ElevenToTwenty";
        // For count items the counting picture is the main image and the numeral picture sits in altImageResId.
        this.type = "count";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_18;
        this.altImageResId = R.drawable.ic_n_18;
        this.selected = false;
    }
}
