/*
 * Quiz card for fifteen of type "correctNumber", with rank 2 in the ElevenToTwenty category. It
 * shows ic_n_15 and keeps ic_c_15 as its alternate picture. The constructor reads and advances the
 * activity's pendingIndex, so each instance uses up one index.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class FifteenCardItemTwo extends QuizItem {

    public final MainActivity activity;

    /**
     * This matches FifteenCardItemOne except for rank 2 and altImageResId ic_c_15.
     */
    public FifteenCardItemTwo(MainActivity activity) {
        super();

        this.activity = activity;
        // The listeners compare items by answerId. Two cards built in turn starting at
        // pendingIndex 7 get ids 7 and 8.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Fifteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "15";
        this.imageResId = R.drawable.ic_n_15;
        this.soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken "fifteen" clip that the sound listeners play.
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
        this.type = "correctNumber";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_15;
        this.altImageResId = R.drawable.ic_c_15;
        this.selected = false;
    }
}
