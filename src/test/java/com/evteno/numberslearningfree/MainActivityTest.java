/*
 * Checks the main menu under Robolectric: its card list and the intents each card starts, the
 * windmill speed-up, the parental gate in front of billing, how the purchase flag is saved and
 * handed on, the interstitial counter and one binder call. The helpers are static and shared. menu
 * builds a fresh menu, and tap scrolls to a card and returns the intent its click started.
 * openGate walks from settings to the gate dialog, and sum and answer read the gate's question to
 * pick a right or wrong button. Some tests touch static state of MainActivity, such as gameList
 * and adShowCounter.
 */
package com.evteno.numberslearningfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.widget.Button;
import android.widget.TextView;

import com.evteno.numberslearningfree.activities.MainActivity;

import java.util.Collections;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Class names in adapter order: card i must start SCREENS[i].
     */
    static final String[] SCREENS = {"PlayActivity", "QuizGameActivity", "GuessingGameActivity",
            "CatchingGameActivity", "HuntingGameActivity", "ConnectingGameActivity", "LocoGameActivity",
            "MatchGameActivity", "WoodPuzzleGameActivity", "MemoryGameActivity", "MemoryTextGameActivity",
            "OrderingGameActivity", "PatternGameActivity", "ShadowPuzzleGameActivity", "TracingGameActivity"};

    static MainActivity menu() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void menuShowsEveryCardAndATapOpensItsScreen() {
        MainActivity menu = menu();
        for (int n = 1; n <= 20; n++) {
            // Every third entry, at indices 2, 5, … 59, is the count item for n = 1 to 20, so the
            // 60 entries form twenty groups of three.
            assertEquals(String.valueOf(n), MainActivity.gameList.get(n * 3 - 1).numeral);
            assertEquals("count", MainActivity.gameList.get(n * 3 - 1).type);
        }
        assertEquals(60, MainActivity.gameList.size());
        assertEquals(SCREENS.length, menu.gameRecyclerView.getAdapter().getItemCount());
        // Level 2 and effect 3 are picked before the cards are tapped. With these picks, every
        // intent must carry level value 1.
        menu.findViewById(R.id.btn_level_2).performClick();
        menu.findViewById(R.id.btn_effect_3).performClick();
        for (int i = 0; i < SCREENS.length; i++) {
            Intent intent = tap(menu, i);
            assertEquals("com.evteno.numberslearningfree.activities." + SCREENS[i], intent.getComponent().getClassName());
            // The default of true makes this fail if the extra is missing, not only if it is true.
            assertFalse(intent.getBooleanExtra("bought_by_iaps", true));
            assertEquals(1, intent.getIntExtra("current_level_game", 0));
        }
        // Tapping the first card again exposes the flashcard extras.
        Intent flashcards = tap(menu, 0);
        assertEquals(12, flashcards.getIntExtra("transformer", 0));
        assertEquals("OneToTen", flashcards.getStringExtra("typeName"));
    }

    static Intent tap(MainActivity menu, int position) {
        // Scrolling and then idling lays the card out so its holder exists; a position that has
        // not been laid out has none.
        menu.gameRecyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        menu.gameRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns the intent the click started and takes it off Robolectric's queue.
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void aFanTapShortensTheFanDuration() {
        MainActivity menu = menu();
        // Each tap sets the next duration: 1500 ms on the first, then 500, 300 and 100, where it
        // stays.
        int[] durations = {1500, 500, 300, 100, 100};
        for (int duration : durations) {
            menu.windmillFan.performClick();
            assertEquals(duration, menu.windmillFanAnimation.getDuration());
        }
    }

    static AlertDialog openGate(MainActivity menu) {
        // Settings opens a dialog whose buy button opens the gate; idling lets the gate show so it
        // is the latest dialog.
        menu.findViewById(R.id.btn_settings).performClick();
        assertTrue(menu.dialogOpen);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_settings_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static int sum(AlertDialog gate) {
        // Reads the question as space-separated words with the operands at 0 and 2; for example "3
        // + 4" gives 7.
        String[] parts = ((TextView) gate.findViewById(R.id.tv_gate_question)).getText().toString().split(" ");
        return Integer.parseInt(parts[0]) + Integer.parseInt(parts[2]);
    }

    static Button answer(AlertDialog gate, boolean right) {
        for (int id : new int[] {R.id.btn_gate_answer_1, R.id.btn_gate_answer_2, R.id.btn_gate_answer_3}) {
            Button button = (Button) gate.findViewById(id);
            // Each button's tag holds its number. The first button whose match with the sum equals
            // right is returned.
            if (((Integer) button.getTag() == sum(gate)) == right) {
                return button;
            }
        }
        // Fails the test when no button fits, for example when right is true but no tag equals the
        // sum.
        throw new AssertionError();
    }

    @Test
    public void aRightGateAnswerConnectsBillingAndAWrongOneDrawsANewSum() {
        MainActivity menu = menu();
        // A fixed seed makes the drawn sums repeatable.
        menu.random = new Random(7);
        AlertDialog gate = openGate(menu);
        assertTrue(gate.isShowing());
        String question = ((TextView) gate.findViewById(R.id.tv_gate_question)).getText().toString();

        // A wrong answer counts one attempt, starts no billing, keeps the gate open and draws a
        // new sum.
        answer(gate, false).performClick();
        assertEquals(1, menu.calculatorAttempts);
        assertNull(menu.billingClient);
        assertTrue(gate.isShowing());
        assertNotEquals(question, ((TextView) gate.findViewById(R.id.tv_gate_question)).getText().toString());

        // The right answer connects billing, launches the full-version product, closes the gate
        // and resets the attempts to 0. Launching alone leaves boughtIaps false.
        answer(gate, true).performClick();
        assertTrue(menu.billingClient.connected);
        assertEquals(MainActivity.SKU_FULL_VERSION, menu.billingClient.launchedSku);
        assertFalse(gate.isShowing());
        assertEquals(0, menu.calculatorAttempts);
        assertFalse(menu.boughtIaps);
    }

    @Test
    public void aPurchaseThatDoesNotVerifyLeavesBoughtIapsFalse() {
        MainActivity menu = menu();
        MainActivity.connectBillingOf(menu);
        // A purchase whose data and signature fail to verify must change neither the field nor the
        // stored preference.
        menu.billingClient.deliver(0, Collections.singletonList(new c.a.a.a.h("{\"productId\":\"full\"}", "c2lnbmF0dXJl")));
        assertFalse(menu.boughtIaps);
        assertFalse(menu.getSharedPreferences(MainActivity.PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(MainActivity.KEY_BOUGHT_IAPS, false));

        // What savePreferencesOf stores is read back at the next start and handed to the screens.
        menu.boughtIaps = true;
        MainActivity.savePreferencesOf(menu);
        // A fresh menu reads the stored true on start and puts it into the extras of the intents
        // it sends.
        MainActivity next = menu();
        assertTrue(next.boughtIaps);
        assertTrue(tap(next, 1).getBooleanExtra("bought_by_iaps", false));
        // For a buyer, level 2 moves the flashcards on to eleven to twenty.
        next.findViewById(R.id.btn_level_2).performClick();
        assertEquals("ElevenToTwenty", tap(next, 0).getStringExtra("typeName"));
    }

    @Test
    public void afterThreeGameOpeningsTheMenuShowsAnAd() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The counter is static and is set after setup. The next resume shows the ad and sets the
        // counter back to 0.
        MainActivity.adShowCounter = 3;
        controller.pause().resume();
        assertTrue(controller.get().interstitialAd.a.shown);
        assertEquals(0, MainActivity.adShowCounter);
    }

    @Test
    public void zuReadsTheTemplateIdThroughABinder() {
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the caller first wrote this interface token; the
                // stub then writes a reply header with no exception, followed by a string.
                data.enforceInterface("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
                reply.writeNoException();
                // The reply depends on the transaction code: 4 gives "template-7" and anything
                // else gives "other".
                reply.writeString(code == 4 ? "template-7" : "other");
                return true;
            }
        };
        assertEquals("template-7", new c.c.b.a.e.a.zu(binder).M());
    }
}
