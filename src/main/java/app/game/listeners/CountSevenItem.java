package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

/**
 * Quiz item for seven with type count; its drawable and lit images are swapped relative to
 * SevenNumberItem.
 */
public class CountSevenItem extends QuizItem {
  public final MainActivity activity;

  public CountSevenItem(MainActivity activity) {
    this.activity = activity;

    // Takes the next id from pendingIndex and advances it, so construction order decides the ids.
    id = activity.pendingIndex++;

    word = "Seven";
    translation = "";
    pronunciation = "";
    hint = "7";
    drawableId = R.drawable.ic_c_7;
    clickSound = R.raw.sound_effect_page_flip;
    correctSound = R.raw.phonic_seven__us_1;
    incorrectSound = "";
    category = "";
    subcategory = "";
    description = "";
    imageUrl = "#FF0000";
    level = 0;
    xp = 1;
    rank = 2;

    group = "OneToTen";
    type = "count";
    miniImage = R.drawable.ic_shadow_puzzle_item_7;
    lit = R.drawable.ic_n_7;

    selected = false;
  }
}
