/*
 * A tracing-game item for nineteen that uses the first trans drawable. It sets the phonic sound,
 * the drawables and an ordered list of eight placement points, and raises the activity's
 * lapCounter by one on each construction.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingNumberNineteenA extends TracingItem {
	public TracingNumberNineteenA(TracingGameActivity context) {
		activity = context;
		// Building the item changes the activity's lapCounter, so constructing it twice counts
		// twice.
		activity.lapCounter++;

		name = "ElevenToTwenty";
		drawableRes = R.drawable.ic_tracing_game_item_19;
		group = 19;
		soundRes = R.raw.phonic_nineteen__us_1;
		targetRes = R.drawable.ic_tracing_game_item_19_trans_1;
		pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
		altDrawableRes = R.drawable.ic_tracing_game_item_19;
		// The points climb from (570, 241) to (726, 130) and then run straight down at x 730, from
		// y 229 to 583. No point carries a flag.
		placements = new ArrayList<ItemPlacement>(Arrays.asList(new ItemPlacement(
				new Point(570, 241)), new ItemPlacement(new Point(641, 184)),
				new ItemPlacement(new Point(726, 130)), new ItemPlacement(
						new Point(730, 229)), new ItemPlacement(new Point(730,
						324)), new ItemPlacement(new Point(730, 406)),
				new ItemPlacement(new Point(730, 492)), new ItemPlacement(
						new Point(730, 583))));
	}

	public final TracingGameActivity activity;
}
