/*
 * Tracing target for twelve. Its constructor sets the twelve drawables, the spoken twelve clip,
 * group 12 and targetRes ic_tracing_game_item_12_trans_2, and lists the stroke points in order.
 * Constructing it also increments the activity's lapCounter.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import java.util.ArrayList;
import java.util.Arrays;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

public class TracingTwelveItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingTwelveItem(TracingGameActivity activity) {
        this.activity = activity;
        // Each new instance raises the shared lapCounter by one, for example from 2 to 3.
        this.activity.lapCounter++;
        this.name = "ElevenToTwenty";
        this.drawableRes = R.drawable.ic_tracing_game_item_12;
        this.group = 12;
        // This is the same clip that the twelve quiz items store in phonicResId.
        this.soundRes = R.raw.phonic_twelve__us_1;
        this.targetRes = R.drawable.ic_tracing_game_item_12_trans_2;
        this.pathRawRes = R.drawable.ic_tracing_game_item_2_dotted_1;
        this.altDrawableRes = R.drawable.ic_tracing_game_item_12;
        // The thirteen points are in tracing order, and each uses the single-point ItemPlacement
        // constructor. They are copied into an ArrayList so the list can grow or shrink, unlike
        // the fixed-size list from Arrays.asList.
        this.placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(559, 201)),
                new ItemPlacement(new Point(622, 138)),
                new ItemPlacement(new Point(709, 131)),
                new ItemPlacement(new Point(788, 175)),
                new ItemPlacement(new Point(803, 257)),
                new ItemPlacement(new Point(771, 334)),
                new ItemPlacement(new Point(710, 390)),
                new ItemPlacement(new Point(648, 448)),
                new ItemPlacement(new Point(587, 509)),
                new ItemPlacement(new Point(542, 581)),
                new ItemPlacement(new Point(632, 583)),
                new ItemPlacement(new Point(723, 583)),
                new ItemPlacement(new Point(816, 582))
        ));
    }
}
