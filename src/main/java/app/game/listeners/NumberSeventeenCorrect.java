/*
 * A quiz entry for seventeen of type correctNumber in the ElevenToTwenty category. It sets the
 * word, numeral, drawables and sounds, uses ic_c_17 as its alternate image, and takes its answerId
 * from the activity's running counter.
 */
package app.game.listeners;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;

public class NumberSeventeenCorrect extends QuizItem {
	public NumberSeventeenCorrect(MainActivity context) {
		activity = context;

		// The post-increment hands out the current counter value and then advances it. For
		// example, pendingIndex 10 gives answerId 10 and leaves 11.
		answerId = activity.pendingIndex++;

		word = "Seventeen";
		translation = "";
		pronunciation = "";
		numeral = "17";

		imageResId = R.drawable.ic_n_17;
		soundResId = R.raw.sound_effect_page_flip;
		phonicResId = R.raw.phonic_seventeen__us_1;
		hintAudio = "";
		caption = "";
		subtitle = "";
		extraInfo = "";
		colorCode = "#FF0000";
		difficulty = 0;
		points = 1;
		// Rank 2 is not one of the ranks that PlayExitListener removes (1 and 3).
		rank = 2;
		category = "ElevenToTwenty";
		type = "correctNumber";
		shadowResId = R.drawable.ic_shadow_puzzle_item_17;
		altImageResId = R.drawable.ic_c_17;
		selected = false;
	}

	public final MainActivity activity;
}
