/*
 * Defines the tracing item for eight: its drawables, phonic sound and an ordered list of placement
 * points. Each construction bumps the tracing activity's lapCounter. Every point becomes an
 * ItemPlacement, and a few pass extra boolean arguments that ItemPlacement interprets.
 */
package app.game.listeners;

import android.graphics.Point;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.TracingGameActivity;

import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.util.ArrayList;
import java.util.Arrays;

public class TracingEightItem extends TracingItem {
    public final TracingGameActivity activity;

    public TracingEightItem(TracingGameActivity activity) {
        super();

        this.activity = activity;

        // lapCounter rises on every construction, so building this item twice adds two.
        this.activity.lapCounter++;

        name = "OneToTen";
        drawableRes = R.drawable.ic_tracing_game_item_8;
        group = 8;
        soundRes = R.raw.phonic_eight__us_1;
        targetRes = R.drawable.ic_tracing_game_item_8_trans_1;
        pathRawRes = R.drawable.ic_tracing_game_item_8_dotted_1;
        // altDrawableRes repeats drawableRes, so both fields name the same drawable.
        altDrawableRes = R.drawable.ic_tracing_game_item_8;

        // The list is a mutable ArrayList copy of Arrays.asList and keeps this order. It holds
        // eighteen points: the fifth and seventh are built with (false, true) and the fifteenth
        // with a single true. That fifteenth point, (679, 347), lies one unit from the sixth,
        // (678, 347).
        placements = new ArrayList<>(Arrays.asList(
                new ItemPlacement(new Point(678, 122)),
                new ItemPlacement(new Point(593, 152)),
                new ItemPlacement(new Point(556, 235)),
                new ItemPlacement(new Point(596, 310)),
                new ItemPlacement(new Point(637, 328), false, true),
                new ItemPlacement(new Point(678, 347)),
                new ItemPlacement(new Point(728, 367), false, true),
                new ItemPlacement(new Point(778, 388)),
                new ItemPlacement(new Point(812, 481)),
                new ItemPlacement(new Point(769, 563)),
                new ItemPlacement(new Point(678, 591)),
                new ItemPlacement(new Point(582, 562)),
                new ItemPlacement(new Point(540, 481)),
                new ItemPlacement(new Point(578, 386)),
                new ItemPlacement(new Point(679, 347), true),
                new ItemPlacement(new Point(762, 309)),
                new ItemPlacement(new Point(800, 229)),
                new ItemPlacement(new Point(762, 149))
        ));
    }
}
