/*
 * A quiz entry for the number one of type count. It swaps the two drawables used by the
 * correctNumber entry, so ic_c_1 is the main image and ic_n_1 the alternate, and it takes its
 * answerId from the activity's running counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NumberOneCountRoundTwo extends QuizItem {
	public NumberOneCountRoundTwo(MainActivity context) {
		activity = context;

		// The post-increment gives consecutive ids to items built one after another. For example,
		// pendingIndex 2 gives answerId 2 and leaves 3.
		answerId = activity.pendingIndex++;

		word = "One";
		translation = "";
		pronunciation = "";
		numeral = "1";

		imageResId = R.drawable.ic_c_1;
		soundResId = R.raw.sound_effect_page_flip;
		phonicResId = R.raw.phonic_one__us_1;
		hintAudio = "";
		caption = "";
		subtitle = "";
		extraInfo = "";
		colorCode = "#FF0000";
		difficulty = 0;
		points = 1;
		// With rank 2, PlayExitListener keeps this item when it filters the list for the quiz.
		rank = 2;
		category = "OneToTen";
		type = "count";
		shadowResId = R.drawable.ic_shadow_puzzle_item_1;
		altImageResId = R.drawable.ic_n_1;
		selected = false;
	}

	public final MainActivity activity;
}
