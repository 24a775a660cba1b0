/*
 * Builds the count-type quiz item for ten with a fixed word, numeral, image, shadow and sound ids.
 * Its answer id comes from the main activity's pendingIndex, which it advances.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class TenCountItem extends QuizItem {
    public final MainActivity activity;

    public TenCountItem(MainActivity activity) {
        super();
        this.activity = activity;

        // Each construction takes the counter's current value and advances it: with the counter at
        // 5, building TenNumberItem and then this item gives ids 5 and 6.
        this.answerId = activity.pendingIndex++;
        this.word = "Ten";
        this.translation = "";
        this.pronunciation = "";
        this.numeral = "10";
        // This item shows ic_c_10 with type "count"; altImageResId still holds the ic_n_10 drawable id.
        this.imageResId = R.drawable.ic_c_10;
        this.soundResId = R.raw.sound_effect_page_flip;
        // The page-flip sound and the phonic track are separate raw ids;
        // QuizSoundCompletionListener plays the phonic track.
        this.phonicResId = R.raw.phonic_ten__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";
        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;
        this.category = "OneToTen";
        this.type = "count";
        this.shadowResId = R.drawable.ic_shadow_puzzle_item_10;
        this.altImageResId = R.drawable.ic_n_10;
        this.selected = false;
    }
}
