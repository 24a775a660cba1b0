/*
 * Runs a memory matching game over QuizItem entries in rounds that grow in size. onCreate takes
 * the item list and flags from the launching Intent, or filters MainActivity.gameList, then calls
 * onAllMatched once to build the first board before the MemoryAdapter exists. After that, the
 * adapter can report each cleared board through the same callback. Each call moves pairCount
 * through 2, 3, 6 and then 10 and takes the next slice of numbers from startIndex. It then either
 * deals two shuffled cards per item with a chime, or, once the slice would pass the end of the
 * list, plays applause and floats celebration buttons. isLeaving stops further rounds, and a
 * single MediaPlayer field is reused for every sound.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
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

import app.adapters.MemoryAdapter;
import app.game.listeners.MemoryButtonClickListener;
import app.game.listeners.MemoryCardClickListener;
import app.game.listeners.MemoryMoveListener;
import app.game.listeners.MemoryTranslateListener;
import app.game.model.CardItem;
import app.game.model.QuizItem;

import app.util.LayoutUtils;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * Registered as adapter.listener in onCreate, so the adapter can report a cleared board through
 * onAllMatched.
 */
public class MemoryGameActivity extends AppCompatActivity
    implements MemoryAdapter.AllMatchedListener {

  private static final String TAG = MemoryGameActivity.class.getSimpleName();

  private static final int ROW_2 = 2;
  private static final int ROW_3 = 3;
  private static final int ROW_4 = 4;

  private static final int COL_X = 1;
  private static final int COL_2 = 2;
  private static final int COL_3 = 3;
  private static final int COL_4 = 4;
  private static final int COL_5 = 5;

  private static final float SCALE_SMALL = 0.75f;
  private static final long SCALE_DURATION_MS = 750L;

  private static final int PAIR_1 = 1;
  private static final int PAIR_2 = 2;
  private static final int PAIR_3 = 3;
  private static final int PAIR_6 = 6;
  private static final int PAIR_10 = 10;

  /**
   * Number of floating buttons added when the rounds run out.
   */
  private static final int CELEBRATION_BUTTON_COUNT = 14;

  private static final String INTENT_KEY_NUMBERS = "numbers";
  private static final String INTENT_KEY_LEVEL = "current_level_game";
  private static final String INTENT_KEY_RANDOM = "isRandomizeItems";
  private static final String INTENT_KEY_TEXT_AND_IMAGE = "isMemoryTextAndImage";
  private static final String INTENT_KEY_BOUGHT_BY_IAPS = "bought_by_iaps";
  private static final String GAME_CATEGORY_ONE_TWO_TEN = "OneToTen";

  /**
   * Number of pairs on the current board. The starting 1 is never played, because the first
   * onAllMatched call moves it straight to 2.
   */
  public int pairCount = 1;

  /**
   * Reset to 0 when the celebration starts; nothing else in this class changes it.
   */
  public int matchCount = 0;
  /**
   * Index into numbers of the first item on the current board. It goes negative before the first
   * round, and the clamp in onAllMatched lifts it to 0.
   */
  public int startIndex = 0;
  public int levelIndex = 0;
  /**
   * Set by onBackPressed and onDestroy. Once it is true, onAllMatched returns without dealing
   * cards or starting sounds.
   */
  public boolean isLeaving = false;
  public boolean isRandomized = false;
  public boolean isTextAndImage = false;
  public boolean isBoughtByIaps = false;

  public ArrayList<QuizItem> numbers;
  public ArrayList<CardItem> cards;

  /**
   * Copied from MainActivity's static values when the activity object is built. onCreate measures
   * the display itself if either size is zero or negative.
   */
  public int screenHeight = MainActivity.screenHeight;
  public int screenWidth = MainActivity.screenWidth;
  public float density = MainActivity.screenDensity;

  /**
   * Handed to the adapter as its showHints argument.
   */
  public boolean showHints = MainActivity.lowMemory;

  public MemoryAdapter adapter;

  public RecyclerView recyclerView;
  public ImageButton quitButton;
  public RelativeLayout gameLayout;
  /**
   * Holds at most one player: each new sound stops and releases the previous one, and onDestroy
   * releases the last.
   */
  public MediaPlayer mediaPlayer;

  /**
   * Chooses the next board size and then its slice of numbers. Traced from the start: 2 pairs from
   * item 0, 3 pairs from 2, 6 pairs from 4, 10 pairs from 10, then 10 pairs from 20, 30 and so on,
   * while startIndex + pairCount fits in numbers.size(). With 5 items, the third call would need
   * items 4 to 9, so it runs the celebration instead. Columns times rows always equals twice the
   * pair count: 2x2, 3x2, 4x3 and 5x4.
   */
  @Override
  public void onAllMatched() {

    if (isLeaving) {
      return;
    }

    // These 5 by 4 defaults apply to every round after the 10-pair one, because those rounds take
    // the final else branch.
    int cols = COL_5;

    int rows = ROW_4;

    // Fired when all cards are matched.
    // Shuffle and populate again.
    if (pairCount == PAIR_1) {
      pairCount = PAIR_2;
      cols = COL_2;
      rows = ROW_2;
      // startIndex should start such that we get the zeroeth index when applied.
      // We will increment this by (cols - COL_X).
      startIndex = -pairCount;
    } else if (pairCount == PAIR_2) {
      pairCount = PAIR_3;
      cols = COL_3;
      rows = ROW_2;
    } else if (pairCount == PAIR_3) {
      // The pivot for the shrink is density * 66 pixels across the top edge, for example 198 at
      // density 3.
      pairCount = PAIR_6;

      // Make quit button smaller.
      animateScale(quitButton, SCALE_SMALL, SCALE_SMALL, SCALE_DURATION_MS, density);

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
    startIndex += (cols - COL_X);

    // Clamps and remaps the raw start. The -1 from the first round becomes 0. The 5 after the
    // 3-pair round becomes 4, so the 6-pair board covers items 4 to 9 and reuses item 4. The 8
    // after the 6-pair round becomes 10, so the first 10-pair board covers items 10 to 19.
    if (startIndex < 0) startIndex = 0;
    if (startIndex == 5) {
      startIndex = 4;
    }

    if (startIndex == 8) {
      startIndex = 10;
    }

    // endIndex is exclusive, and a board is dealt only when its whole slice fits inside numbers.
    int endIndex = startIndex + pairCount;
    if (endIndex <= numbers.size()) {
      // adapter is still null on the call from onCreate, so that first round only builds cards;
      // onCreate then passes them to the new adapter.
      if (adapter != null && recyclerView != null) {
        // Set the span count for this round.
        recyclerView.setLayoutManager(new NonScrollingGridLayoutManager(this, cols));
        adapter.rowCount = rows;
      }

      // Create a new data set
      cards = new ArrayList<>();
      // Each pair yields two cards with ids i and i + pairCount, so ids stay unique; for 3 pairs,
      // 0..2 and 3..5. Both cards copy the same word, phonicResId and image, and only the second
      // takes isTextAndImage.
      for (int i = 0; i < pairCount; ++i) {
        // pairIndex stays below endIndex, which was already checked against numbers.size(), so get
        // cannot run past the list.
        int pairIndex = startIndex + i;
        QuizItem numberPair = numbers.get(pairIndex);
        cards.add(new CardItem(i, numberPair.word, numberPair.phonicResId, false, false, numberPair.imageResId, false));
        cards.add(new CardItem(i + pairCount, numberPair.word, numberPair.phonicResId, false, false, numberPair.imageResId, isTextAndImage));
      }
      // Shuffling after the cards are built keeps each pair's ids fixed while scattering the two
      // cards across the grid.
      Collections.shuffle(cards);

      if (adapter != null) {
        adapter.cards = cards;
        adapter.itemCount = adapter.cards != null ? adapter.cards.size() : 0;
        adapter.notifyDataSetChanged();
      }
      // Releases the previous sound before creating the next, so players do not pile up across
      // rounds.
      if (mediaPlayer != null) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
      }
      // MediaPlayer.create returns null when the player cannot be created, hence the null check
      // before start.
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
      // This branch also runs on the very first call when numbers holds a single item. In that
      // case cards is still null when onCreate hands it to the adapter.
      mediaPlayer = MediaPlayer.create(this, R.raw.main_claps);
      if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
        mediaPlayer.start();
      }

      boolean rocketBackgrounds = false;
      Random random = new Random();
      // nextInt(2) yields 0 or 1, so rocket or bubble drawables are chosen with even odds for the
      // whole set of buttons.
      int randInt = random.nextInt(2);
      if (randInt % 2 == 0) {
        rocketBackgrounds = true;
      }

      final int variantCount = 5;
      final int offsetStart = -512;
      final int offsetRange = 256;
      final int backgroundColor = Color.TRANSPARENT;
      final int animPadding = -300;
      final int offsetRandomAnim = 2000;

      matchCount = 0;

      for (int i = 0; i < CELEBRATION_BUTTON_COUNT; ++i) {

        final ImageButton btn = new ImageButton(this);
        // The variant returned here selects which of the five rocket or bubble drawables the
        // button shows.
        int variant = LayoutUtils.pickVariant(i, btn, i, variantCount);
        int bg_id = R.drawable.bg_selected_bubble_1;

        // Rocket backgrounds fall back to rocket_1 for variants outside 0..4; bubble backgrounds keep
        // the default bubble_1.
        if (rocketBackgrounds) {

          if (variant == 0) {
            bg_id = R.drawable.bg_selected_rocket_1;
          } else if (variant == 1) {
            bg_id = R.drawable.bg_selected_rocket_2;
          } else if (variant == 2) {
            bg_id = R.drawable.bg_selected_rocket_3;
          } else if (variant == 3) {
            bg_id = R.drawable.bg_selected_rocket_4;
          } else if (variant == 4) {
            bg_id = R.drawable.bg_selected_rocket_5;
          } else {
            bg_id = R.drawable.bg_selected_rocket_1;
          }
        } else {

          if (variant == 0) {
            bg_id = R.drawable.bg_selected_bubble_1;
          } else if (variant == 1) {
            bg_id = R.drawable.bg_selected_bubble_2;
          } else if (variant == 2) {
            bg_id = R.drawable.bg_selected_bubble_3;
          } else if (variant == 3) {
            bg_id = R.drawable.bg_selected_bubble_4;
          } else if (variant == 4) {
            bg_id = R.drawable.bg_selected_bubble_5;
          }
        }

        btn.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, bg_id));

        btn.setOnClickListener(new MemoryCardClickListener(this, rocketBackgrounds, btn));

        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Sized from the screen height only, a sixth wide and a third tall: with screenHeight
        // 1200, each button is 200 by 400 pixels.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenHeight / 6, screenHeight / 3);

        int translationX = LayoutUtils.addBubbleView(btn, params, gameLayout, btn, backgroundColor);
        translationX = LayoutUtils.bubbleTranslationX(screenWidth, offsetStart, translationX, offsetRange);

        int arrivalTime = LayoutUtils.randomInRange(9000, 4000);

        // Each button starts one screen height down at its computed horizontal offset. The
        // animator then runs from screenHeight to animPadding (-300), and MemoryMoveListener
        // receives each frame.
        btn.setTranslationX(translationX);
        btn.setTranslationY(screenHeight);

        ValueAnimator anime = ValueAnimator.ofFloat(screenHeight, animPadding);
        LayoutUtils.prepareAnimator(anime);
        anime.setStartDelay(LayoutUtils.applyTiming(anime, arrivalTime, offsetRandomAnim));
        anime.addUpdateListener(new MemoryMoveListener(this, btn, animPadding));
        anime.start();
      }
    }
  }

  /**
   * The order matters here. The item list must be settled and optionally shuffled before
   * onAllMatched deals the first round, and that round must exist before the adapter is built from
   * cards.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    numbers = (ArrayList<QuizItem>) intent.getSerializableExtra(INTENT_KEY_NUMBERS);
    levelIndex = intent.getIntExtra(INTENT_KEY_LEVEL, 0);
    isRandomized = intent.getBooleanExtra(INTENT_KEY_RANDOM, false);
    isTextAndImage = intent.getBooleanExtra(INTENT_KEY_TEXT_AND_IMAGE, false);
    isBoughtByIaps = intent.getBooleanExtra(INTENT_KEY_BOUGHT_BY_IAPS, false);

    // Check if free or paid.
    ArrayList<QuizItem> pairs = null;
    getPreferences(Context.MODE_PRIVATE);

    // Without a list in the Intent, falls back to MainActivity.gameList. It keeps non-null entries
    // that have a category, rank 2 and type correctNumber, and only when isBoughtByIaps is set or
    // the category check against GAME_CATEGORY_ONE_TWO_TEN passes.
    if (numbers == null || numbers.size() == 0) {

      pairs = new ArrayList<>();

      for (QuizItem num : MainActivity.gameList) {
        if (num != null
            && num.category != null
            && num.rank == 2
            && "correctNumber".equals(num.type)) {
          if (isBoughtByIaps || num.category == GAME_CATEGORY_ONE_TWO_TEN) {
            pairs.add(num);
          }
        }
      }
      numbers = pairs;
    }

    // An empty result ends the activity before any layout, sound or ad counter change.
    if (numbers == null || numbers.size() == 0) {
      finish();
      return;
    }

    setContentView(R.layout.activity_memory);

    // Runs only when MainActivity's static size is missing. The width and height finally kept come
    // from LayoutUtils.getScreenSize, replacing the metrics values read first.
    if (screenHeight <= 0 || screenWidth <= 0) {
      Display display = getWindowManager().getDefaultDisplay();

      DisplayMetrics outMetrics = LayoutUtils.getDisplayMetrics(display);
      Resources res = getResources();

      float density = res.getDisplayMetrics().density;

      int deviceWidth = outMetrics.widthPixels;
      int deviceHeight = outMetrics.heightPixels;

      this.density = density;

      Point size = LayoutUtils.getScreenSize(display, outMetrics);

      deviceHeight = size.y;
      deviceWidth = size.x;

      this.screenWidth = deviceWidth;
      this.screenHeight = deviceHeight;
    }

    // Rounds take consecutive slices, so this single shuffle decides which items every board
    // draws.
    if (isRandomized) {
      Collections.shuffle(numbers);
    }

    gameLayout = findViewById(R.id.rl_memoryGame);

    // Add padding to read position.
    recyclerView = findViewById(R.id.recyclerView);
    // This value is overwritten inside the first onAllMatched call, which sets -2 and then steps
    // it to 0 before dealing the 2-pair board.
    startIndex = -pairCount;
    onAllMatched();

    adapter = new MemoryAdapter(cards, this, isTextAndImage, levelIndex > 0, screenWidth, screenHeight, showHints);
    adapter.listener = this;

    // Two columns match the first 2-pair board. onAllMatched skipped its own layout-manager swap
    // because the adapter did not exist yet.
    NonScrollingGridLayoutManager layoutManager = new NonScrollingGridLayoutManager(this, COL_2);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // With no item animator, notifyDataSetChanged between rounds swaps the board without default
    // change animations.
    recyclerView.setItemAnimator(null);

    quitButton = findViewById(R.id.btn_quitGame);
    quitButton.setOnClickListener(new MemoryButtonClickListener(this));

    // Counted once per game that gets this far; the early finish above skips it.
    MainActivity.adShowCounter++;
  }

  /**
   * Sets isLeaving first so any late callback into onAllMatched does nothing, then frees the
   * player and the LayoutUtils resources.
   */
  @Override
  public void onDestroy() {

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
   * Static entry points that forward to the given instance, exposing the measured density and the
   * two animation helpers.
   */
  public static float getDensity(MemoryGameActivity activity) {
    return activity.density;
  }

  public static void runAnimateScale(MemoryGameActivity activity, View v, float scaleX, float scaleY, long durationMs, float pivotX) {
    activity.animateScale(v, scaleX, scaleY, durationMs, pivotX);
  }

  public static void runAnimateOverDuration(MemoryGameActivity activity, View child, int duration, float from, float to) {
    activity.animateOverDuration(child, duration, from, to);
  }

  /**
   * pivotX works as a multiplier, not a position. When it is positive, the pivot moves to pivotX *
   * 66 pixels across on the top edge, so density 2.0 gives x = 132. Otherwise the view keeps its
   * existing pivot.
   */
  public final void animateScale(final View v, float scaleX, float scaleY, long durationMs, float pivotX) {

    if (pivotX > 0f) {
      v.setPivotX(pivotX * 66f);
      v.setPivotY(0f);
    }

    v.animate().scaleX(scaleX).scaleY(scaleY).setDuration(durationMs).start();
  }

  /**
   * Eases a value from `from` to `to` over `duration` milliseconds with accelerate-decelerate
   * timing, and MemoryTranslateListener gets each update for child.
   */
  public final void animateOverDuration(View child, int duration, float from, float to) {
    ValueAnimator anime = ValueAnimator.ofFloat(from, to);
    anime.setDuration(duration);
    anime.setInterpolator(new AccelerateDecelerateInterpolator());
    anime.addUpdateListener(new MemoryTranslateListener(this, child));
    anime.start();
  }

  @Override
  public void onBackPressed() {
    // Marked before the default back handling finishes the activity, so a board cleared during the
    // exit does not start a new round.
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
    // Runs on every resume, so hiding the system UI is reapplied whenever the activity comes back
    // to the front.
    MainActivity.hideSystemUi(this);
  }

  /**
   * The canScrollHorizontally() and canScrollVertically() overrides return false while scrollEnabled is false, its initial value, and
   * defer to GridLayoutManager only when it is set true.
   */
  private class NonScrollingGridLayoutManager extends GridLayoutManager {

    /**
     * Never set true in this activity, so every grid it installs refuses scrolling.
     */
    public boolean scrollEnabled = false;

    public NonScrollingGridLayoutManager(Context context, int spanCount) {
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
