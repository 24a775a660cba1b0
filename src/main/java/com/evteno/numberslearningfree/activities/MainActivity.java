/*
 * Main menu screen. onCreate reads the purchase flag, measures the screen into static fields,
 * builds the shared number list once and fills a RecyclerView with one card per game; a tap on a
 * card goes through onItemClick to gameIntentOf. The level and effect buttons share one
 * MainMenuClickListener, which tells them apart by tag: 0 to 2 for levels, 10 to 14 for effects.
 * The purchase path runs showSettingsDialog, showParentGate with drawSum and refreshCalculator,
 * then connectBillingOf and launchPurchaseOf. verifyPurchaseOf checks a signature, and
 * savePreferencesOf stores boughtIaps, which onCreate reads back.
 */
package com.evteno.numberslearningfree.activities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import app.adapters.GameListAdapter;
import app.game.listeners.CatchingGameItem;
import app.game.listeners.ConnectingMenuCard;
import app.game.listeners.CountSevenItem;
import app.game.listeners.DialogDismissClickListener;
import app.game.listeners.DismissDialogListener;
import app.game.listeners.EightCorrectItem;
import app.game.listeners.EightCountItem;
import app.game.listeners.EightNumberItem;
import app.game.listeners.EighteenCountItem;
import app.game.listeners.EighteenQuizItemVariantA;
import app.game.listeners.EighteenQuizItemVariantC;
import app.game.listeners.ElevenCorrectItem;
import app.game.listeners.ElevenCountItem;
import app.game.listeners.ElevenNumberItem;
import app.game.listeners.EnglishToastClickListener;
import app.game.listeners.FifteenCardItemOne;
import app.game.listeners.FifteenCardItemThree;
import app.game.listeners.FifteenCardItemTwo;
import app.game.listeners.FlashcardGameItem;
import app.game.listeners.FourCardCorrectOne;
import app.game.listeners.FourCardCorrectTwo;
import app.game.listeners.FourteenCardItem;
import app.game.listeners.FourteenCorrectItem;
import app.game.listeners.FourteenNumberItem;
import app.game.listeners.GuessingMenuCard;
import app.game.listeners.HuntingMenuItem;
import app.game.listeners.MainActivityCallback;
import app.game.listeners.MainActivityClickListener;
import app.game.listeners.MainAdListener;
import app.game.listeners.MainCancelListener;
import app.game.listeners.MainCountSixCard;
import app.game.listeners.MainDialogCancelListener2;
import app.game.listeners.MainDialogClickListener;
import app.game.listeners.MainDialogClickListenerOne;
import app.game.listeners.MainDialogClickListenerThree;
import app.game.listeners.MainDialogClickListenerTwo;
import app.game.listeners.MainDialogDismissListener2;
import app.game.listeners.MainDialogShowListener;
import app.game.listeners.MainDialogShowListener2;
import app.game.listeners.MainDismissListener;
import app.game.listeners.MainFiveCorrectItem;
import app.game.listeners.MainFiveCountItem;
import app.game.listeners.MainFiveItem;
import app.game.listeners.MainFourItem;
import app.game.listeners.MainMenuClickListener;
import app.game.listeners.MainNumberSevenCard;
import app.game.listeners.MainNumberSixAltCard;
import app.game.listeners.MainNumberSixCard;
import app.game.listeners.MainOrderingItem;
import app.game.listeners.MainSpeedClickListener;
import app.game.listeners.MainStartRunnable;
import app.game.listeners.MainThirteenItem;
import app.game.listeners.MainTwelveItemA;
import app.game.listeners.MainTwelveItemB;
import app.game.listeners.MainTwelveItemC;
import app.game.listeners.MatchMenuCard;
import app.game.listeners.MemoryMenuCard;
import app.game.listeners.MemoryMenuItem;
import app.game.listeners.NineCorrectAltItem;
import app.game.listeners.NineCorrectItem;
import app.game.listeners.NineNumberItem;
import app.game.listeners.NineteenCard;
import app.game.listeners.NineteenQuizItemVariantE;
import app.game.listeners.NineteenQuizItemVariantG;
import app.game.listeners.NumberOneCorrectRoundOne;
import app.game.listeners.NumberOneCorrectRoundTwo;
import app.game.listeners.NumberOneCountRoundTwo;
import app.game.listeners.NumberSeventeenCorrect;
import app.game.listeners.NumberSeventeenCount;
import app.game.listeners.NumberTwoCorrect;
import app.game.listeners.PatternMenuCard;
import app.game.listeners.PurchaseListener;
import app.game.listeners.QuizMenuItem;
import app.game.listeners.SevenNumberItem;
import app.game.listeners.SeventeenCorrectItem;
import app.game.listeners.ShadowMenuItem;
import app.game.listeners.SixteenCorrectOnceItem;
import app.game.listeners.SixteenCorrectTwiceItem;
import app.game.listeners.SixteenCountItem;
import app.game.listeners.TenCorrectItem;
import app.game.listeners.TenCountItem;
import app.game.listeners.TenNumberItem;
import app.game.listeners.ThirteenCorrectItem;
import app.game.listeners.ThirteenCountItem;
import app.game.listeners.ThreeCard;
import app.game.listeners.ThreeQuizItemVariantD;
import app.game.listeners.ThreeQuizItemVariantF;
import app.game.listeners.TracingGameMenuItem;
import app.game.listeners.TrainMenuCard;
import app.game.listeners.TwentyCardCorrectOne;
import app.game.listeners.TwentyCardCorrectTwo;
import app.game.listeners.TwentyCardCount;
import app.game.listeners.TwoCountItem;
import app.game.listeners.TwoQuizItemVariantB;
import app.game.listeners.WoodPuzzleMenuCard;
import app.game.model.QuizItem;
import app.game.model.ScoreHolder;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.utils.CenterZoomLayoutManager;

/**
 * The main menu. Holds the number cards and the screen metrics that the game screens read.
 * A tap on a game card opens that screen; the settings button leads through the parent gate to
 * the purchase.
 */
public class MainActivity extends AppCompatActivity implements GameListAdapter.OnItemClickListener {
    /**
     * Static, so the number cards outlive this activity; onCreate fills the list only while it is
     * empty, which builds it once per process.
     */
    public static ArrayList<QuizItem> gameList = new ArrayList<>();
    /**
     * Real pixels with system bars included, set by updateScreenMetrics for the game screens to
     * read.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Both this field and density receive metrics.density in updateScreenMetrics.
     */
    public static float screenDensity;
    public static float density;
    /**
     * Copied from ActivityManager.MemoryInfo.lowMemory at the last updateScreenMetrics call.
     */
    public static boolean lowMemory;
    public static boolean useSmallImages;
    public static int selectedLevel;
    /**
     * Static so the game screens can add to it; onResume resets it to 0 once it reaches
     * GAMES_PER_AD.
     */
    public static int adShowCounter;

    /**
     * The next id to hand out while buildGameList creates cards. As an instance field it starts at
     * 0 in each new activity, while gameList itself is only built once.
     */
    public int pendingIndex;

    /**
     * The SharedPreferences file that holds the purchase flag under KEY_BOUGHT_IAPS.
     */
    public static final String PREFERENCES = "numbers_learning_preferences";
    public static final String KEY_BOUGHT_IAPS = "bought_by_iaps";
    /**
     * The product id that launchPurchaseOf passes to billingClient.a.
     */
    public static final String SKU_FULL_VERSION = "numbers_learning_full_version";
    /**
     * After this many game openings (adShowCounter) the menu shows an interstitial ad on return,
     * unless the full version is bought.
     */
    public static final int GAMES_PER_AD = 3;

    /**
     * One card per game in screen order; the position given to onItemClick indexes this list.
     */
    public ArrayList<ScoreHolder> menuItems;
    public RecyclerView gameRecyclerView;
    public GameListAdapter gameListAdapter;
    public ImageView windmillFan;
    public Animation windmillFanAnimation;
    /**
     * Milliseconds for one full fan turn, applied to the animation in onCreate.
     */
    public int fanAnimationDuration = 2500;
    /**
     * Level 0 is the starting level. gameIntentOf sends the level as current_level_game, and for
     * the flashcards, together with boughtIaps, it picks ElevenToTwenty above 0.
     */
    public int currentLevel = 0;
    /**
     * The page effect tag, 10 to 14 as the effect buttons set it; it starts at 10, the first
     * effect button's tag.
     */
    public int transformer = 10;
    /**
     * Read from preferences in onCreate. When true, onResume skips the ad counter, and above level
     * 0 the flashcards use ElevenToTwenty.
     */
    public boolean boughtIaps = false;
    /**
     * Set to true by showSettingsDialog.
     */
    public boolean dialogOpen = false;
    /**
     * Wrong answers in the current parent gate; showParentGate resets it to 0 and
     * refreshCalculator adds one.
     */
    public int calculatorAttempts = 0;
    /**
     * Created by the first connectBillingOf call and reused afterwards; launchPurchaseOf reads it,
     * so a connection must come first.
     */
    public c.a.a.a.b billingClient;
    public c.c.b.a.a.h interstitialAd;
    /**
     * The instance Random that draws the parent gate sums.
     */
    public Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs here and again in onResume, so the bars are hidden each time the menu comes back.
        hideSystemUi(this);
        setContentView(R.layout.activity_main);
        // A missing key reads as false, so a first start is not bought.
        boughtIaps = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(KEY_BOUGHT_IAPS, false);
        // Must run before the adapter is built, because the adapter takes screenHeight and
        // lowMemory.
        updateScreenMetrics(this);

        // The number cards are built once; every card takes the next pendingIndex as its id.
        if (gameList.size() == 0) {
            buildGameList();
        }

        // The order of these adds is the order on screen and the position that onItemClick
        // receives.
        menuItems = new ArrayList<>();
        menuItems.add(new FlashcardGameItem(this));
        menuItems.add(new QuizMenuItem(this));
        menuItems.add(new GuessingMenuCard(this));
        menuItems.add(new CatchingGameItem(this));
        menuItems.add(new HuntingMenuItem(this));
        menuItems.add(new ConnectingMenuCard(this));
        menuItems.add(new TrainMenuCard(this));
        menuItems.add(new MatchMenuCard(this));
        menuItems.add(new WoodPuzzleMenuCard(this));
        menuItems.add(new MemoryMenuCard(this));
        menuItems.add(new MemoryMenuItem(this));
        menuItems.add(new MainOrderingItem(this));
        menuItems.add(new PatternMenuCard(this));
        menuItems.add(new ShadowMenuItem(this));
        menuItems.add(new TracingGameMenuItem(this));

        gameRecyclerView = findViewById(R.id.rv_main_game_list);
        CenterZoomLayoutManager layoutManager = new CenterZoomLayoutManager() {
        };
        gameRecyclerView.setLayoutManager(layoutManager);
        gameListAdapter = new GameListAdapter(menuItems, this, screenHeight, 0, lowMemory);
        // Card taps come back to onItemClick.
        gameListAdapter.listener = this;
        gameRecyclerView.setAdapter(gameListAdapter);
        // post queues MainStartRunnable on the main thread, so it runs after onCreate has returned
        // and the list is attached.
        gameRecyclerView.post(new MainStartRunnable(this));

        MainMenuClickListener menuClickListener = new MainMenuClickListener(this);
        int[] levelButtons = {R.id.btn_level_1, R.id.btn_level_2, R.id.btn_level_3};
        for (int i = 0; i < levelButtons.length; i++) {
            View button = findViewById(levelButtons[i]);
            // Tags 0 to 2 tell the shared listener which level button was pressed.
            button.setTag(i);
            button.setOnClickListener(menuClickListener);
        }
        int[] effectButtons = {R.id.btn_effect_1, R.id.btn_effect_2, R.id.btn_effect_3, R.id.btn_effect_4, R.id.btn_effect_5};
        for (int i = 0; i < effectButtons.length; i++) {
            View button = findViewById(effectButtons[i]);
            // Effect tags start at 10, so they never clash with the level tags 0 to 2; the fifth
            // button gets 14.
            button.setTag(10 + i);
            button.setOnClickListener(menuClickListener);
        }

        windmillFan = findViewById(R.id.iv_windmill_fan);
        // The pivot sits at half the fan's own width and height, so the fan spins about its
        // centre.
        windmillFanAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        windmillFanAnimation.setInterpolator(new LinearInterpolator());
        windmillFanAnimation.setRepeatCount(Animation.INFINITE);
        windmillFanAnimation.setDuration(fanAnimationDuration);
        windmillFan.startAnimation(windmillFanAnimation);
        windmillFan.setOnClickListener(new MainSpeedClickListener(this));

        findViewById(R.id.btn_settings).setOnClickListener(new MainActivityClickListener(this));

        // A new interstitialAd object is made in each onCreate and given MainAdListener; onResume
        // calls its a() when the counter is due.
        interstitialAd = new c.c.b.a.a.h(this);
        interstitialAd.a(new MainAdListener(this));
    }

    /**
     * Builds the number cards, three a number from one to twenty: the rank 1 numeral card, the
     * rank 2 numeral card and the rank 2 counting card, so gameList.get(n * 3 - 1) is number n's
     * counting card.
     */
    public void buildGameList() {
        // Each line adds one number's three cards in rank order, so reordering within a line
        // breaks the n * 3 - 1 lookup. Number 1's counting card lands at index 2, number 20's at
        // index 59, and the list holds 60 cards.
        Collections.addAll(gameList, new NumberOneCorrectRoundOne(this), new NumberOneCorrectRoundTwo(this), new NumberOneCountRoundTwo(this));
        Collections.addAll(gameList, new NumberTwoCorrect(this), new TwoQuizItemVariantB(this), new TwoCountItem(this));
        Collections.addAll(gameList, new ThreeQuizItemVariantD(this), new ThreeQuizItemVariantF(this), new ThreeCard(this));
        Collections.addAll(gameList, new FourCardCorrectOne(this), new FourCardCorrectTwo(this), new MainFourItem(this));
        Collections.addAll(gameList, new MainFiveItem(this), new MainFiveCorrectItem(this), new MainFiveCountItem(this));
        Collections.addAll(gameList, new MainNumberSixCard(this), new MainNumberSixAltCard(this), new MainCountSixCard(this));
        Collections.addAll(gameList, new MainNumberSevenCard(this), new SevenNumberItem(this), new CountSevenItem(this));
        Collections.addAll(gameList, new EightNumberItem(this), new EightCorrectItem(this), new EightCountItem(this));
        Collections.addAll(gameList, new NineCorrectItem(this), new NineCorrectAltItem(this), new NineNumberItem(this));
        Collections.addAll(gameList, new TenNumberItem(this), new TenCorrectItem(this), new TenCountItem(this));
        Collections.addAll(gameList, new ElevenNumberItem(this), new ElevenCorrectItem(this), new ElevenCountItem(this));
        Collections.addAll(gameList, new MainTwelveItemA(this), new MainTwelveItemB(this), new MainTwelveItemC(this));
        Collections.addAll(gameList, new MainThirteenItem(this), new ThirteenCorrectItem(this), new ThirteenCountItem(this));
        Collections.addAll(gameList, new FourteenNumberItem(this), new FourteenCorrectItem(this), new FourteenCardItem(this));
        Collections.addAll(gameList, new FifteenCardItemOne(this), new FifteenCardItemTwo(this), new FifteenCardItemThree(this));
        Collections.addAll(gameList, new SixteenCorrectOnceItem(this), new SixteenCorrectTwiceItem(this), new SixteenCountItem(this));
        Collections.addAll(gameList, new SeventeenCorrectItem(this), new NumberSeventeenCorrect(this), new NumberSeventeenCount(this));
        Collections.addAll(gameList, new EighteenQuizItemVariantA(this), new EighteenQuizItemVariantC(this), new EighteenCountItem(this));
        Collections.addAll(gameList, new NineteenQuizItemVariantE(this), new NineteenQuizItemVariantG(this), new NineteenCard(this));
        Collections.addAll(gameList, new TwentyCardCorrectOne(this), new TwentyCardCorrectTwo(this), new TwentyCardCount(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideSystemUi(this);
        // Every game screen but Match, Wood puzzle and Pattern adds one to adShowCounter when it
        // opens.
        if (!boughtIaps && adShowCounter >= GAMES_PER_AD) {
            adShowCounter = 0;
            interstitialAd.a();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes menuItems, so it must match the adapter that was built from the same
        // list.
        startActivity(gameIntentOf(this, menuItems.get(position)));
    }

    /**
     * The intent that opens a menu card's screen, with the extras that screen reads. No list of
     * numbers is handed over: each screen takes its numbers from gameList under its own free
     * limit.
     */
    public static Intent gameIntentOf(MainActivity activity, ScoreHolder card) {
        Intent intent = new Intent();
        // Only the first matching card type is used, and any card not listed here falls to the
        // last branch, which opens TracingGameActivity.
        if (card instanceof FlashcardGameItem) {
            intent.setClass(activity, PlayActivity.class);
            // The flashcards and the quiz after them take one category: eleven to twenty only when
            // bought and the level is above 0.
            intent.putExtra("typeName", activity.boughtIaps && activity.currentLevel > 0 ? "ElevenToTwenty" : "OneToTen");
            intent.putExtra("transformer", activity.transformer);
            // randomizeItem and lockScreen go only to PlayActivity; every screen also gets
            // isRandomizeItems below.
            intent.putExtra("randomizeItem", true);
            intent.putExtra("lockScreen", true);
        } else if (card instanceof QuizMenuItem) {
            intent.setClass(activity, QuizGameActivity.class);
        } else if (card instanceof GuessingMenuCard) {
            intent.setClass(activity, GuessingGameActivity.class);
        } else if (card instanceof CatchingGameItem) {
            intent.setClass(activity, CatchingGameActivity.class);
        } else if (card instanceof HuntingMenuItem) {
            intent.setClass(activity, HuntingGameActivity.class);
        } else if (card instanceof ConnectingMenuCard) {
            intent.setClass(activity, ConnectingGameActivity.class);
        } else if (card instanceof TrainMenuCard) {
            intent.setClass(activity, LocoGameActivity.class);
        } else if (card instanceof MatchMenuCard) {
            intent.setClass(activity, MatchGameActivity.class);
        } else if (card instanceof WoodPuzzleMenuCard) {
            intent.setClass(activity, WoodPuzzleGameActivity.class);
        } else if (card instanceof MemoryMenuCard) {
            intent.setClass(activity, MemoryGameActivity.class);
            // false here and true for MemoryTextGameActivity below, which tells the two memory
            // screens apart.
            intent.putExtra("isMemoryTextAndImage", false);
        } else if (card instanceof MemoryMenuItem) {
            intent.setClass(activity, MemoryTextGameActivity.class);
            intent.putExtra("isMemoryTextAndImage", true);
        } else if (card instanceof MainOrderingItem) {
            intent.setClass(activity, OrderingGameActivity.class);
        } else if (card instanceof PatternMenuCard) {
            intent.setClass(activity, PatternGameActivity.class);
        } else if (card instanceof ShadowMenuItem) {
            intent.setClass(activity, ShadowPuzzleGameActivity.class);
        } else {
            intent.setClass(activity, TracingGameActivity.class);
        }
        // Every screen gets the purchase flag and the level, so it can apply its own free limit.
        intent.putExtra("bought_by_iaps", activity.boughtIaps);
        intent.putExtra("current_level_game", activity.currentLevel);
        intent.putExtra("isRandomizeItems", true);
        return intent;
    }

    /**
     * The page effect that the flashcards use, 10 to 14.
     */
    public static void setTransformer(MainActivity activity, int transformer) {
        // gameIntentOf sends the stored value to PlayActivity as transformer.
        activity.transformer = transformer;
    }

    /**
     * Reads the screen size and density that the game screens lay out with, and whether the
     * device is short of memory, in which case the screens decode smaller images.
     */
    public static void updateScreenMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics includes the system bars, which matches the full-screen layout set by
        // hideSystemUi.
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
        screenDensity = metrics.density;
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        lowMemory = memoryInfo.lowMemory;
        // A 540 x 960 screen uses small images because its shorter side is under 600 px; a 1080 x
        // 1920 screen does so only when memory is low.
        useSmallImages = lowMemory || Math.min(screenWidth, screenHeight) < 600;
    }

    /**
     * The settings dialog: language, the full version (through the parent gate) and OK.
     */
    public static void showSettingsDialog(MainActivity activity, Context context) {
        // Inflated with a null parent, because the dialog supplies the window the view goes into.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_settings, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.setOnShowListener(new MainDialogShowListener(activity));
        dialog.setOnDismissListener(new MainDismissListener(activity));
        dialog.setOnCancelListener(new MainCancelListener(activity));
        view.findViewById(R.id.btn_settings_language).setOnClickListener(new EnglishToastClickListener(activity));
        // Besides the activity, the buy listener receives this dialog and its context.
        view.findViewById(R.id.btn_settings_buy).setOnClickListener(new MainDialogClickListener(activity, dialog, context));
        view.findViewById(R.id.btn_settings_ok).setOnClickListener(new DismissDialogListener(activity, dialog));
        activity.dialogOpen = true;
        dialog.show();
    }

    /**
     * The parent gate: a sum and three answers; the right one connects billing.
     */
    public static void showParentGate(MainActivity activity, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_parent_gate, null);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.setOnShowListener(new MainDialogShowListener2(activity));
        dialog.setOnDismissListener(new MainDialogDismissListener2(activity));
        dialog.setOnCancelListener(new MainDialogCancelListener2(activity));
        TextView question = (TextView) view.findViewById(R.id.tv_gate_question);
        Button first = (Button) view.findViewById(R.id.btn_gate_answer_1);
        Button second = (Button) view.findViewById(R.id.btn_gate_answer_2);
        Button third = (Button) view.findViewById(R.id.btn_gate_answer_3);
        // A one-element array lets the three answer listeners share one mutable answer, so when a
        // new sum replaces it, the other buttons see the new value.
        int[] answerState = {drawSum(activity, first, second, third, question)};
        first.setOnClickListener(new MainDialogClickListenerOne(activity, answerState, dialog, first, second, third, question));
        second.setOnClickListener(new MainDialogClickListenerTwo(activity, answerState, dialog, first, second, third, question));
        third.setOnClickListener(new MainDialogClickListenerThree(activity, answerState, dialog, first, second, third, question));
        view.findViewById(R.id.btn_gate_close).setOnClickListener(new DialogDismissClickListener(activity, dialog));
        // Attempts restart at 0 for each new gate.
        activity.calculatorAttempts = 0;
        dialog.show();
    }

    /**
     * After a wrong answer: one more attempt and a new sum. Returns the new answer.
     */
    public static int refreshCalculator(MainActivity activity, AlertDialog dialog, Button first, Button second, Button third, TextView question) {
        // The count goes up before the new sum is drawn; the caller must store the returned answer
        // in place of the old one.
        activity.calculatorAttempts++;
        return drawSum(activity, first, second, third, question);
    }

    /**
     * Shows a sum of two numbers from 10 to 49 and puts the answer and two wrong ones on the
     * buttons in random order, each button's tag holding its number. Returns the answer.
     */
    public static int drawSum(MainActivity activity, Button first, Button second, Button third, TextView question) {
        // a and b are each 10 to 49, so the answer is 20 to 98.
        int a = 10 + activity.random.nextInt(40);
        int b = 10 + activity.random.nextInt(40);
        int answer = a + b;
        // wrongLow is answer - 10 to answer - 1 and wrongHigh is answer + 1 to answer + 10, so
        // neither equals the answer or the other.
        int wrongLow = answer - 1 - activity.random.nextInt(10);
        int wrongHigh = answer + 1 + activity.random.nextInt(10);
        int[] answers = {answer, wrongLow, wrongHigh};
        // Rotating by start, 0 to 2, keeps the cyclic order answer, low, high; with start 1 the
        // buttons show low, high, answer.
        int start = activity.random.nextInt(3);
        Button[] buttons = {first, second, third};
        for (int i = 0; i < 3; i++) {
            // Each tag holds the same number as the button's text, as an Integer.
            buttons[i].setTag(answers[(start + i) % 3]);
            buttons[i].setText(String.valueOf(answers[(start + i) % 3]));
        }
        // For example, "23 + 41 = ?" has the answer 64.
        question.setText(a + " + " + b + " = ?");
        return answer;
    }

    /**
     * Connects the billing client; MainActivityCallback launches the purchase once connected.
     */
    public static void connectBillingOf(MainActivity activity) {
        // Made once and reused, so repeated connections share one client and one PurchaseListener.
        if (activity.billingClient == null) {
            activity.billingClient = new c.a.a.a.b(activity, new PurchaseListener(activity));
        }
        activity.billingClient.a(new MainActivityCallback(activity));
    }

    public static void launchPurchaseOf(MainActivity activity) {
        // billingClient must already exist, so connectBillingOf has to run before this.
        activity.billingClient.a(activity, SKU_FULL_VERSION);
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData under the
     * base64-encoded X.509 public key.
     */
    public static boolean verifyPurchaseOf(MainActivity activity, String base64PublicKey, String signedData, String signature) {
        // Any empty input is rejected before the key is parsed.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // A key that is not valid base64 or X.509 throws here and ends up in the catch below.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is hashed as UTF-8 bytes, so it must be passed exactly as it was signed.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.i("MainActivity", "Purchase not verified: " + e);
            return false;
        }
    }

    public static void savePreferencesOf(MainActivity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putBoolean(KEY_BOUGHT_IAPS, activity.boughtIaps);
        // apply writes in the background and reports no failure; onCreate reads the value back on
        // the next start.
        editor.apply();
    }

    /**
     * Hides the status and navigation bars in immersive sticky mode.
     */
    public static void hideSystemUi(Activity activity) {
        // The LAYOUT flags let content draw behind the bars, and IMMERSIVE_STICKY shows the bars
        // only briefly after a swipe from the edge.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
