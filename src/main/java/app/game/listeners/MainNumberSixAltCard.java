/*
 * Builds a six card of type correctNumber with the number image ic_n_6 as its main image. Each
 * construction takes the next answerId from the activity.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;
import app.game.model.QuizItem;

/**
 * Second card for six. It uses rank 2 and the counting image ic_c_6 as its altImageResId image.
 */
public class MainNumberSixAltCard extends QuizItem {

    public final MainActivity activity;

    public MainNumberSixAltCard(MainActivity activity) {

        this.activity = activity;

        // The post-increment gives this card the current pendingIndex and leaves the next value
        // for the next card built. Building two six cards in a row at pendingIndex 2 gives them
        // ids 2 and 3.
        this.answerId = this.activity.pendingIndex++;

        this.word = "Six";
        this.translation = "";

        this.pronunciation = "";

        this.numeral = "6";


        this.imageResId = R.drawable.ic_n_6;
        this.soundResId = R.raw.sound_effect_page_flip;
        this.phonicResId = R.raw.phonic_six__us_1;
        this.hintAudio = "";
        this.caption = "";
        this.subtitle = "";
        this.extraInfo = "";
        this.colorCode = "#FF0000";

        this.difficulty = 0;
        this.points = 1;
        this.rank = 2;

        this.category = "OneToTen";
        // The type is correctNumber even though the alt image is the counting picture;
        // MainCountSixCard holds the same two images swapped, with type count.
        this.type = "correctNumber";

        this.shadowResId = R.drawable.ic_shadow_puzzle_item_6;
        this.altImageResId = R.drawable.ic_c_6;

        this.selected = false;
    }
}
