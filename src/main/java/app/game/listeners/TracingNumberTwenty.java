/*
 * A tracing-game item for twenty. It sets the phonic sound, the drawables, the trans target, the
 * dotted path drawable and 13 ordered placement points, and raises the activity's lapCounter each
 * time one is built.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingNumberTwenty extends TracingItem {
	public TracingNumberTwenty(TracingGameActivity context) {
		activity = context;
		// The counter on the activity rises by one per construction, so building two items adds 2.
		activity.lapCounter++;

		name = "ElevenToTwenty";
		drawableRes = R.drawable.ic_tracing_game_item_20;
		group = 20;
		soundRes = R.raw.phonic_twenty__us_1_rr;
		targetRes = R.drawable.ic_tracing_game_item_20_trans_1;
		pathRawRes = R.drawable.ic_tracing_game_item_2_dotted_1;
		altDrawableRes = R.drawable.ic_tracing_game_item_20;
		// The points arc from (559, 201) over the top to (803, 257), run down and to the left to
		// (542, 581), and then follow y of about 582 to (816, 582). None of them carries a flag.
		placements = new ArrayList<ItemPlacement>(Arrays.asList(new ItemPlacement(
				new Point(559, 201)), new ItemPlacement(new Point(622, 138)),
				new ItemPlacement(new Point(709, 131)), new ItemPlacement(
						new Point(788, 175)), new ItemPlacement(new Point(803,
						257)), new ItemPlacement(new Point(771, 334)),
				new ItemPlacement(new Point(710, 390)), new ItemPlacement(
						new Point(648, 448)), new ItemPlacement(new Point(587,
						509)), new ItemPlacement(new Point(542, 581)),
				new ItemPlacement(new Point(632, 583)), new ItemPlacement(
						new Point(723, 583)), new ItemPlacement(new Point(816,
						582))));
	}

	public final TracingGameActivity activity;
}
