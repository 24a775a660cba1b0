package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Quiz item for the number eight with type correctNumber; rank is 1 here, while both seven items
 * use 2.
 */
public class EightNumberItem extends QuizItem {
  public final MainActivity activity;

  public EightNumberItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next id from pendingIndex and advances it, so construction order decides the ids.
    id = activity.pendingIndex++;

    word = "Eight";
    translation = "";
    pronunciation = "";
    hint = "8";
    drawableId = R.drawable.ic_n_8;
    clickSound = R.raw.sound_effect_page_flip;
    correctSound = R.raw.phonic_eight__us_1;
    incorrectSound = "";
    category = "";
    subcategory = "";
    description = "";
    imageUrl = "#FF0000";
    level = 0;
    xp = 1;
    rank = 1;

    group = "OneToTen";
    type = "correctNumber";
    miniImage = R.drawable.ic_shadow_puzzle_item_8;
    lit = R.drawable.ic_n_8;

    selected = false;
  }
}
