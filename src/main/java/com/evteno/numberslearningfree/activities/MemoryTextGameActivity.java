/*
 * Runs a memory game of paired cards shown through TextCardAdapter, advancing whenever the adapter
 * calls its FlipCallback. onCreate loads items from the Intent or from a filtered
 * MainActivity.gameList and shuffles them if asked. It then calls onFlipComplete itself to prepare
 * the first 2-pair board, and only afterwards builds the adapter from cards and registers as its
 * callback. Each later onFlipComplete grows the board through 2, 3, 6 and 10 pairs and deals the
 * next consecutive slice of numbers with a chime. Once the list runs short, it switches to
 * applause and 14 rising celebration buttons. isLeaving blocks new rounds while the activity
 * exits.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.adapters.TextCardAdapter;
import app.game.listeners.MemoryTextCardClickListener;
import app.game.listeners.MemoryTextMoveListener;
import app.game.listeners.MemoryTextClickListener;
import app.game.listeners.MemoryTextTranslateListener;
import app.game.model.CardItem;
import app.game.model.QuizItem;

import app.util.LayoutUtils;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registered as adapter.callback, so TextCardAdapter can reach onFlipComplete to advance the game.
 */
public class MemoryTextGameActivity extends AppCompatActivity
    implements TextCardAdapter.FlipCallback {

  private static final String TAG = MemoryGameActivity.class.getSimpleName();

  private static final String INTENT_KEY_NUMBERS = "numbers";
  private static final String INTENT_KEY_LEVEL = "current_level_game";
  private static final String INTENT_KEY_RANDOM = "isRandomizeItems";
  private static final String INTENT_KEY_TEXT_AND_IMAGE = "isMemoryTextAndImage";
  private static final String INTENT_KEY_BOUGHT_BY_IAPS = "bought_by_iaps";
  private static final String GAME_CATEGORY_ONE_TWO_TEN = "OneToTen";
  /**
   * Only gameList entries of this type are taken into the fallback list.
   */
  private static final String NUMBER_TYPE_CORRECT = "correctNumber";

  private static final int PAIR_1 = 1;
  private static final int PAIR_2 = 2;
  private static final int PAIR_3 = 3;
  private static final int PAIR_6 = 6;
  private static final int PAIR_10 = 10;

  /**
   * Buttons launched once every round has been used up.
   */
  private static final int CELEBRATION_BUTTON_COUNT = 14;

  private static final int ROW_2 = 2;
  private static final int ROW_3 = 3;
  private static final int ROW_4 = 4;
  /**
   * Passed to LayoutUtils.pickVariant; the drawable chains below name five rocket and five bubble
   * drawables.
   */
  private static final int VARIANT_COUNT = 5;

  private static final int COL_X = 1;
  private static final int COL_2 = 2;
  private static final int COL_3 = 3;
  private static final int COL_4 = 4;
  private static final int COL_5 = 5;

  private static final float BUTTON_SCALE = 0.75f;
  private static final long BUTTON_SCALE_DURATION_MS = 750L;

  /**
   * The initial 1 only seeds the sequence, because the first onFlipComplete switches it to 2
   * before any card is dealt.
   */
  public int pairCount = PAIR_1;
  public int matchCount = 0;
  public int startIndex = 0;
  public int levelIndex = 0;
  /**
   * Checked first in onFlipComplete; set by onBackPressed and onDestroy.
   */
  public boolean isLeaving = false;
  public boolean isRandomized = false;
  public boolean isTextAndImage = false;
  public boolean isBoughtByIaps = false;

  public ArrayList<QuizItem> numbers;
  public ArrayList<CardItem> cards;

  /**
   * Start from MainActivity's static screen values; onCreate measures the display when either
   * dimension is zero or negative.
   */
  public int screenHeight = MainActivity.screenHeight;
  public int screenWidth = MainActivity.screenWidth;
  public float density = MainActivity.screenDensity;

  public boolean showHints = MainActivity.lowMemory;

  public TextCardAdapter adapter;
  public RecyclerView recyclerView;
  public ImageButton quitButton;
  public RelativeLayout gameLayout;
  /**
   * One player at a time: it is replaced for each sound and released in onDestroy.
   */
  public MediaPlayer mediaPlayer;

  /**
   * The suppression covers the cast of the serializable extra to ArrayList<QuizItem>. The steps
   * run in a fixed order: items, screen size, optional shuffle, first round, then adapter and
   * grid.
   */
  @SuppressWarnings("unchecked")
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    numbers = (ArrayList<QuizItem>) intent.getSerializableExtra(INTENT_KEY_NUMBERS);
    levelIndex = intent.getIntExtra(INTENT_KEY_LEVEL, 0);
    isRandomized = intent.getBooleanExtra(INTENT_KEY_RANDOM, false);
    isTextAndImage = intent.getBooleanExtra(INTENT_KEY_TEXT_AND_IMAGE, false);
    isBoughtByIaps = intent.getBooleanExtra(INTENT_KEY_BOUGHT_BY_IAPS, false);
    getPreferences(Context.MODE_PRIVATE);

    ArrayList<QuizItem> pairs;
    // When the Intent carries no items, builds the list from MainActivity.gameList, keeping
    // non-null entries with a category, rank 2 and the correctNumber type.
    if (numbers == null || numbers.size() == 0) {
      pairs = new ArrayList<>();
      for (QuizItem num : MainActivity.gameList) {
        if (num != null
            && num.category != null
            && num.rank == 2
            && NUMBER_TYPE_CORRECT.equals(num.type)) {
          // isPaid holds when isBoughtByIaps is set or when the category passes the == check
          // against the OneToTen constant.
          boolean isPaid = isBoughtByIaps || num.category == GAME_CATEGORY_ONE_TWO_TEN;
          if (isPaid) {
            pairs.add(num);
          }
        }
      }
      numbers = pairs;
    }

    // If the fallback also yields nothing, the activity finishes before inflating its layout or
    // touching the ad counter.
    if (numbers == null || numbers.size() == 0) {
      finish();
      return;
    }

    setContentView(R.layout.activity_memory);

    // The local density shadows the field, so only this.density keeps it. The metrics width and
    // height are then replaced by the LayoutUtils.getScreenSize result.
    if (screenHeight <= 0 || screenWidth <= 0) {
      Display display = getWindowManager().getDefaultDisplay();

      DisplayMetrics metrics = LayoutUtils.getDisplayMetrics(display);
      float density = getResources().getDisplayMetrics().density;
      int height = metrics.heightPixels;
      int width = metrics.widthPixels;

      this.density = density;
      Point point = LayoutUtils.getScreenSize(display, metrics);
      width = point.x;
      height = point.y;
      screenWidth = width;
      screenHeight = height;
    }

    // Each board takes a consecutive slice, so this one shuffle decides the items of every board.
    if (isRandomized) {
      Collections.shuffle(numbers);
    }

    gameLayout = findViewById(R.id.rl_memoryGame);

    recyclerView = findViewById(R.id.recyclerView);
    // Overwritten by onFlipComplete, which uses -2 for the first round so that the start steps up
    // to 0.
    startIndex = -pairCount;

    // Called while adapter is still null, so only cards gets built and the chime plays; the
    // adapter created next takes those cards.
    onFlipComplete();

    adapter = new TextCardAdapter(cards, this, isTextAndImage, levelIndex > 0,
        screenWidth, screenHeight, showHints, density);
    adapter.callback = this;

    // Two columns fit the 2-pair board dealt just above.
    NonScrollingTextGridLayoutManager layoutManager =
        new NonScrollingTextGridLayoutManager(this, COL_2);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setItemAnimator(null);

    quitButton = findViewById(R.id.btn_quitGame);
    quitButton.setOnClickListener(new MemoryTextClickListener(this));
    // Not reached when finish() ran earlier.
    MainActivity.adShowCounter++;
  }

  /**
   * Each call advances one round. Starting from pairCount 1, the boards are 2 pairs in 2 columns
   * by 2 rows from item 0, 3 pairs in 3 by 2 from item 2, 6 pairs in 4 by 3 from item 4, 10 pairs
   * in 5 by 4 from item 10, then 10 pairs from items 20, 30 and onward. With 25 items, the fifth
   * call would need items 20 to 29, so it celebrates instead.
   */
  @Override
  public void onFlipComplete() {
    if (isLeaving) return;

    // These values stay 5 by 4 for every round after the first 10-pair board.
    int cols = COL_5;
    int rows = ROW_4;

    if (pairCount == PAIR_1) {
      pairCount = PAIR_2;
      cols = COL_2;
      rows = ROW_2;
      startIndex = -pairCount;
    } else if (pairCount == PAIR_2) {
      pairCount = PAIR_3;
      cols = COL_3;
      rows = ROW_2;
    } else if (pairCount == PAIR_3) {
      pairCount = PAIR_6;
      // At the switch to 6 pairs, the quit button shrinks to 0.75 over 750 ms, pivoting at density
      // * 66 pixels along its top edge.
      animateScale(quitButton, BUTTON_SCALE, BUTTON_SCALE, BUTTON_SCALE_DURATION_MS, density);
      cols = COL_4;
      rows = ROW_3;
    } else if (pairCount == PAIR_6) {
      pairCount = PAIR_10;
      cols = COL_5;
      rows = ROW_4;
    } else {
      // A further 10-pair round takes the ten items after the last one.
      startIndex += PAIR_10 - (cols - COL_X);
    }

    // Advance the start index for the next round.
    startIndex = startIndex + (cols - COL_X);
    // Clamp and remap: -1 becomes 0 for the first board. 5 becomes 4, so the 6-pair board spans
    // items 4 to 9 and repeats item 4. 8 becomes 10, so the next board starts after that span.
    if (startIndex < 0) startIndex = 0;
    if (startIndex == 5) startIndex = 4;
    if (startIndex == 8) startIndex = 10;

    // Exclusive end; the round is dealt only when all of its items exist.
    int endIndex = startIndex + pairCount;
    if (endIndex <= numbers.size()) {
      if (adapter != null && recyclerView != null) {
        // A fresh layout manager carries the new column count, and the adapter receives gridCols
        // and gridRows to match.
        recyclerView.setLayoutManager(new NonScrollingTextGridLayoutManager(this, cols));
        adapter.gridCols = cols;
        adapter.gridRows = rows;
      }

      cards = new ArrayList<>();
      // Card ids are i and i + pairCount, unique within a board; with 2 pairs they are 0, 1 and 2,
      // 3. Only the second card of each pair carries isTextAndImage, while the first always gets
      // false.
      for (int i = 0; i < pairCount; ++i) {
        int index = startIndex + i;
        QuizItem pair = numbers.get(index);
        cards.add(new CardItem(i,
                pair.word,
                pair.phonicResId,
                false,
                false,
                pair.imageResId,
                false));
        cards.add(new CardItem(i + pairCount,
                pair.word,
                pair.phonicResId,
                false,
                false,
                pair.imageResId,
                isTextAndImage));
      }

      // The shuffle comes after building, so pairs keep their ids but land in random cells.
      Collections.shuffle(cards);
      if (adapter != null) {
        adapter.cards = cards;
        adapter.cardCount = cards != null ? cards.size() : 0;
        adapter.notifyDataSetChanged();
      }

      // Frees the previous player before a new one is created.
      if (mediaPlayer != null) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
      }

      // create can return null, which the check below covers before starting playback.
      mediaPlayer = MediaPlayer.create(this, R.raw.effect_next);
      if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
        mediaPlayer.start();
        mediaPlayer.setOnCompletionListener(null);
      }
    } else {
      // All rounds done: applause and floating celebration buttons.
      if (mediaPlayer != null) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
      }

      mediaPlayer = MediaPlayer.create(this, R.raw.main_claps);
      if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
        mediaPlayer.start();
      }

      // An even chance of rocket or bubble drawables, decided once for all 14 buttons.
      boolean useRocketTiles = new Random().nextInt(2) % 2 == 0;
      int backgroundColor = Color.TRANSPARENT;
      // matchCount goes back to 0 when the celebration begins.
      matchCount = 0;

      for (int i = 0; i < CELEBRATION_BUTTON_COUNT; ++i) {
        ImageButton btn = new ImageButton(this);
        int variant = LayoutUtils.pickVariant(i, btn, i, VARIANT_COUNT);
        int backgroundId = R.drawable.bg_selected_bubble_1;
        // Rocket tiles fall back to rocket_1 outside variants 0..4; bubble tiles keep the default.
        if (useRocketTiles) {
          if (variant == 0) backgroundId = R.drawable.bg_selected_rocket_1;
          else if (variant == 1) backgroundId = R.drawable.bg_selected_rocket_2;
          else if (variant == 2) backgroundId = R.drawable.bg_selected_rocket_3;
          else if (variant == 3) backgroundId = R.drawable.bg_selected_rocket_4;
          else if (variant == 4) backgroundId = R.drawable.bg_selected_rocket_5;
          else backgroundId = R.drawable.bg_selected_rocket_1;
        } else {
          if (variant == 0) backgroundId = R.drawable.bg_selected_bubble_1;
          else if (variant == 1) backgroundId = R.drawable.bg_selected_bubble_2;
          else if (variant == 2) backgroundId = R.drawable.bg_selected_bubble_3;
          else if (variant == 3) backgroundId = R.drawable.bg_selected_bubble_4;
          else if (variant == 4) backgroundId = R.drawable.bg_selected_bubble_5;
        }

        btn.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, backgroundId));
        btn.setOnClickListener(new MemoryTextCardClickListener(this, useRocketTiles, btn));
        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Sized from screen height alone, a sixth wide and a third tall: at height 1800, each
        // button is 300 by 600 pixels.
        ViewGroup.LayoutParams params =
                new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3);
        int seed = LayoutUtils.addBubbleView(btn, params, gameLayout, btn, backgroundColor);
        int translationX = LayoutUtils.bubbleTranslationX(screenWidth, -512, seed, 256);
        int delay = LayoutUtils.randomInRange(9000, 4000);
        // Each button begins one screen height down. The animator runs from screenHeight to -300,
        // and MemoryTextMoveListener handles each frame.
        btn.setTranslationX(translationX);
        btn.setTranslationY(screenHeight);
        ValueAnimator anime =
                ValueAnimator.ofFloat(screenHeight, -300);
        LayoutUtils.prepareAnimator(anime);
        anime.setStartDelay(LayoutUtils.applyTiming(anime, delay, 2000));
        anime.addUpdateListener(new MemoryTextMoveListener(this, btn, -300));
        anime.start();
      }
    }
  }

  @Override
  public void onDestroy() {
    // Flag first, so a callback arriving during teardown starts no new round or sound.
    isLeaving = true;
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
    LayoutUtils.releaseResources();
    super.onDestroy();
  }

  /**
   * Static helpers that forward to the given activity for its density and its two animation
   * methods.
   */
  public static float getDensity(MemoryTextGameActivity activity) {
    return activity.density;
  }

  public static void runAnimateScale(MemoryTextGameActivity activity, View view, float scaleX, float scaleY, long durationMs, float pivotOffset) {
    activity.animateScale(view, scaleX, scaleY, durationMs, pivotOffset);
  }

  public static void runAnimateOverDuration(MemoryTextGameActivity activity, View view, int durationMs, float fromValue, float toValue) {
    activity.animateOverDuration(view, durationMs, fromValue, toValue);
  }

  /**
   * pivotOffset times 66 gives the pivot x in pixels, with y at the top, so an offset of 1.5 gives
   * 99. A zero or negative offset leaves the pivot as it was.
   */
  public final void animateScale(View view, float scaleX, float scaleY, long durationMs, float pivotOffset) {
    if (pivotOffset > 0f) {
      view.setPivotX(pivotOffset * 66f);
      view.setPivotY(0f);
    }
    view.animate()
        .scaleX(scaleX)
        .scaleY(scaleY)
        .setDuration(durationMs)
        .start();
  }

  /**
   * Eases from fromValue to toValue over durationMs, with each frame handled by
   * MemoryTextTranslateListener.
   */
  public final void animateOverDuration(View view, int durationMs, float fromValue, float toValue) {
    ValueAnimator anime = ValueAnimator.ofFloat(fromValue, toValue);
    anime.setDuration(durationMs);
    anime.setInterpolator(new AccelerateDecelerateInterpolator());
    anime.addUpdateListener(new MemoryTextTranslateListener(this, view));
    anime.start();
  }

  @Override
  public void onBackPressed() {
    // Set before the default handling finishes the activity, so a flip completed during exit is
    // ignored.
    isLeaving = true;
    super.onBackPressed();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reapplies the hidden system UI each time the activity returns to the front.
    MainActivity.hideSystemUi(this);
  }

  /**
   * canScrollHorizontally() and canScrollVertically() return false while scrollEnabled keeps its initial false, and defer to
   * GridLayoutManager only when it is set true.
   */
  private class NonScrollingTextGridLayoutManager extends GridLayoutManager {

    /**
     * No code in this activity sets it true, so its grids never scroll.
     */
    public boolean scrollEnabled = false;

    public NonScrollingTextGridLayoutManager(Context context, int spanCount) {
      super(context, spanCount);
    }

    @Override
    public boolean canScrollHorizontally() {
      return scrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
      return scrollEnabled && super.canScrollVertically();
    }
  }
}
