/*
 * Quiz card for fourteen of type "count", with rank 2 in the ElevenToTwenty category. It shows
 * ic_c_14, keeps ic_n_14 as its alternate picture and ic_shadow_puzzle_item_14 as its shadow.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class FourteenCardItem extends QuizItem {

    public final MainActivity activity;

    public FourteenCardItem(MainActivity activity) {
        super();

        this.activity = activity;
        // Building the card changes the activity. If pendingIndex is 10, the card's answerId
        // becomes 10 and pendingIndex becomes 11.
        this.answerId = this.activity.pendingIndex++;
        this.word = "Fourteen";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "14";
        this.imageResId = R.drawable.ic_c_14;
        this.soundResId = R.raw.sound_effect_page_flip;
        // phonicResId holds the spoken-number clip that the sound listeners play.
        this.phonicResId = R.raw.phonic_fourteen__us_1;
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
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_14;
        this.altImageResId = R.drawable.ic_n_14;
        this.selected = false;
    }
}
