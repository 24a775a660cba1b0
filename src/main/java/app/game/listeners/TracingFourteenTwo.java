/*
 * Fills a TracingItem for fourteen with its second target drawable, a dotted path resource and
 * nine ordered placement points. Each construction adds one to the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingFourteenTwo extends TracingItem {
    public final TracingGameActivity activity;

    public TracingFourteenTwo(TracingGameActivity activity) {
        this.activity = activity;

        // The increment happens on every construction, so the counter reflects how many tracing
        // items were built, not which ones.
        this.activity.lapCounter++;
        name = "ElevenToTwenty";
        drawableRes = R.drawable.ic_tracing_game_item_14;
        group = 14;
        soundRes = R.raw.phonic_fourteen__us_1;
        targetRes = R.drawable.ic_tracing_game_item_14_trans_2;
        pathRawRes = R.drawable.ic_tracing_game_item_4_dotted_1;
        altDrawableRes = R.drawable.ic_tracing_game_item_14;
        // Only the first point passes false. The points run down and left from (679,124) to
        // (469,481), then right along y 481 to (814,481), about 85 to 88 apart. The ArrayList copy
        // keeps the list growable.
        placements = new ArrayList(Arrays.asList(new ItemPlacement(new Point(679, 124), false),
                new ItemPlacement(new Point(624, 208)),
                new ItemPlacement(new Point(574, 294)),
                new ItemPlacement(new Point(516, 383)),
                new ItemPlacement(new Point(469, 481)),
                new ItemPlacement(new Point(554, 481)),
                new ItemPlacement(new Point(641, 481)),
                new ItemPlacement(new Point(729, 481)),
                new ItemPlacement(new Point(814, 481))));
    }
}
