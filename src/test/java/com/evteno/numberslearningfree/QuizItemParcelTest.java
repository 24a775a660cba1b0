/*
 * Checks that quiz cards keep their data when sent through an Intent that is written to a Parcel
 * and read back. One card of each concrete card class goes through the round trip. Every instance
 * field declared on QuizItem is then compared by reflection.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.os.Parcel;

import com.evteno.numberslearningfree.activities.MainActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import app.game.listeners.CountSevenItem;
import app.game.listeners.FourCardCorrectOne;
import app.game.listeners.MainCountSixCard;
import app.game.listeners.MainFiveItem;
import app.game.model.QuizItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuizItemParcelTest {
    /** A number card sent to another screen in an Intent arrives with all 21 fields it was built with. */
    @Test
    public void numberCardCrossesAnIntentWithEveryField() throws Exception {
        // The activity is only built, not set up: the cards just take it as their constructor
        // argument.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // One card of each way the cards were written.
        QuizItem[] cards = {new MainFiveItem(main), new FourCardCorrectOne(main), new MainCountSixCard(main),
                new CountSevenItem(main)};
        for (QuizItem card : cards) {
            Intent sent = new Intent().putExtra("number", card);
            Parcel parcel = Parcel.obtain();
            // Writing the whole Intent marshals its extras, so the card is rebuilt by its own
            // parcel code and is not handed back as the same object.
            sent.writeToParcel(parcel, 0);
            // The parcel must be rewound to its start before reading, or createFromParcel reads
            // from the end of the written data.
            parcel.setDataPosition(0);
            Intent received = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            // Gives the received extras a class loader that can resolve QuizItem when the bundle
            // is unparcelled.
            received.setExtrasClassLoader(QuizItem.class.getClassLoader());
            QuizItem got = received.getParcelableExtra("number", QuizItem.class);

            int compared = 0;
            // Only fields declared on QuizItem itself are walked, so fields that exist only in a
            // subclass are not compared; static fields are skipped.
            for (Field field : QuizItem.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                assertEquals(card.getClass().getSimpleName() + "." + field.getName(), field.get(card), field.get(got));
                compared++;
            }
            // The count fails the test when QuizItem gains or loses an instance field, so it must
            // change together with the class.
            assertEquals(21, compared);
            // Equality alone would pass if both sides held 0, so these two resource ids must also
            // be set.
            assertNotEquals(0, got.phonicResId);
            assertNotEquals(0, got.altImageResId);
        }
    }
}
