/*
 * Tracing target for thirteen. Its constructor sets the drawables, the spoken thirteen clip and
 * group 13, and lists the stroke points in order. Each construction also increments the activity's
 * lapCounter, so building one changes the activity's state.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingThirteenItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingThirteenItem(TracingGameActivity activity) {
        this.activity = activity;
        // Each instance raises lapCounter by one, for example from 2 to 3.
        this.activity.lapCounter++;
        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_13;
        this.group = 13;
        this.soundRes = R.raw.phonic_thirteen__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_13_trans_1;
        this.pathRawRes = R.drawable.ic_tracing_game_item_1_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_13;
        // The eight points are kept in tracing order, each wrapped in an ItemPlacement. Copying
        // them into a new ArrayList makes the list resizable, unlike the fixed-size list from
        // Arrays.asList.
        this.placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(570, 241)),
                new ItemPlacement(new Point(641, 184)),
                new ItemPlacement(new Point(726, 130)),
                new ItemPlacement(new Point(730, 229)),
                new ItemPlacement(new Point(730, 324)),
                new ItemPlacement(new Point(730, 406)),
                new ItemPlacement(new Point(730, 492)),
                new ItemPlacement(new Point(730, 583))
        ));
    }
}
