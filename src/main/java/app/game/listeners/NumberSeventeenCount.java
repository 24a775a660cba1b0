/*
 * A quiz entry for seventeen of type count. It uses ic_c_17 as its main image and ic_n_17 as the
 * alternate, the reverse of the correctNumber entry, and takes its answerId from the activity's
 * running counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NumberSeventeenCount extends QuizItem {
	public NumberSeventeenCount(MainActivity context) {
		activity = context;

		// Each construction takes the current counter value as its id and leaves the counter one
		// higher. For example, 5 becomes answerId 5 and leaves 6.
		answerId = activity.pendingIndex++;

		word = "Seventeen";
		translation = "";
		pronunciation = "";
		numeral = "17";

		imageResId = R.drawable.ic_c_17;
		soundResId = R.raw.sound_effect_page_flip;
		phonicResId = R.raw.phonic_seventeen__us_1;
		hintAudio = "";
		caption = "";
		subtitle = "";
		extraInfo = "";
		colorCode = "#FF0000";
		difficulty = 0;
		points = 1;
		// With rank 2, PlayExitListener's filter keeps this item for the quiz.
		rank = 2;
		category = "ElevenToTwenty";
		type = "count";
		shadowResId = R.drawable.ic_shadow_puzzle_item_17;
		altImageResId = R.drawable.ic_n_17;
		selected = false;
	}

	public final MainActivity activity;
}
