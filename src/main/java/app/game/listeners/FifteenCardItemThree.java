/*
 * Quiz card for fifteen in the ElevenToTwenty category, with rank 2 and type "count". Its picture
 * is ic_c_15 and its alternate picture is ic_n_15. Building it takes the activity's next pending
 * index as the card's answerId, which is the value the listeners match items by.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class FifteenCardItemThree extends QuizItem {

    public final MainActivity activity;

    /**
     * Differs from FifteenCardItemTwo in using ic_c_15 as the image, ic_n_15 as altImageResId, and the
     * type "count".
     */
    public FifteenCardItemThree(MainActivity activity) {
        super();

        this.activity = activity;
        // This is a post-increment: if pendingIndex is 3, the card gets answerId 3 and the
        // activity moves on to 4. Cards built one after another therefore get consecutive ids.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Fifteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "15";
        this.imageResId = R.drawable.ic_c_15;
        this.soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken-number clip.
        this.phonicResId = R.raw.phonic_fifteen__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "ElevenToTwenty";
        this.type = "count";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_15;
        this.altImageResId = R.drawable.ic_n_15;
        this.selected = false;
    }
}
