/*
 * Runs a number-hunting game in which each round fills a grid with several copies of the current
 * target number plus random fillers, and the player taps the copies. The grid grows from 2x2 to
 * 5x5 as currentIndex rises. onItemClick marks correct taps and plays sounds. advanceRound checks
 * whether every copy of the target is marked, then either moves to the next number through
 * showNextNumber or, after the last number, plays claps and launches 14 rising rockets or bubbles.
 * A Timer runs HuntingTimerTask every second while the activity is resumed. The finished flag
 * stops showNextNumber once the player leaves.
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
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.LayoutUtils;

import app.adapters.HuntingAdapter;

import app.game.listeners.BalloonClickListener;
import app.game.listeners.BalloonRiseListener;
import app.game.listeners.HuntingAnimationListener;
import app.game.listeners.HuntingButtonClickListener;
import app.game.listeners.HuntingFloatAnimListener;
import app.game.listeners.HuntingHideAnimationListener;
import app.game.listeners.HuntingHighlightRunnable;
import app.game.listeners.HuntingSoundChainCompletionListener;
import app.game.listeners.HuntingSoundCompletionListener;
import app.game.listeners.HuntingTimerTask;

import app.game.model.QuizItem;
import app.game.model.QuizItemCopy;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class HuntingGameActivity extends AppCompatActivity implements HuntingAdapter.OnItemClickListener {

    public int bubbleCount = 0;
    /**
     * Target numbers for this game, in play order; currentIndex selects the one being hunted.
     */
    public ArrayList<QuizItem> numbers;
    public RecyclerView recyclerView;
    public HuntingAdapter adapter;

    public MediaPlayer effectPlayer;

    /**
     * Total tile count, set only to 4, 9, 16 or 25, so its square root is both the row and the
     * column count.
     */
    public int gridCells = 4;

    public ImageButton quitButton;
    public RelativeLayout mainLayout;
    public MediaPlayer numberSoundPlayer;
    public int currentIndex = 0;
    /**
     * Starts at 1 and is post-incremented in advanceRound on each completed round; comparing it
     * with numbers.size() decides between the next round and the celebration.
     */
    public int stepCount = 1;

    /**
     * Current grid contents; showNextNumber replaces the list and hands the same list to
     * adapter.items, so onItemClick and advanceRound see what is displayed.
     */
    public ArrayList<QuizItemCopy> tiles = new ArrayList<>();
    public Timer timer;

    /**
     * Set on back press and on destroy; once true, showNextNumber returns without touching the
     * grid.
     */
    public boolean finished = false;
    public boolean boughtByIaps = false;
    /**
     * Idle counter for the hint; reset to 0 by correct taps, animateTileIn and onResume.
     */
    public int idleTicks = 1;
    public ImageView handGuide;
    /**
     * Copied from MainActivity statics when the object is built; onCreate measures the display
     * itself if either size is not positive.
     */
    public float density = MainActivity.screenDensity;
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;

    /**
     * Counts idle timer ticks and runs the highlight on the UI thread after more than four of them.
     */
    public static void onIdleTick(HuntingGameActivity activity) {
        // After a reset to 0, calls one to four raise the count to 4 and do nothing, and the fifth
        // raises it to 5, posts the highlight and resets the count. The initial value of 1 makes
        // the first hint come one call sooner.
        activity.idleTicks++;
        if (activity.idleTicks > 4) {
            activity.idleTicks = 0;
            activity.runOnUiThread(new HuntingHighlightRunnable(activity));
        }
    }

    /**
     * Shows the current number to search and refills the grid with tiles.
     */
    public final void showNextNumber() {
        boolean gridChanged = false;
        if (finished)
            return;
        if (currentIndex >= numbers.size())
            return;
        // Grid size by round: indices 0–2 give 4 cells, 3–5 give 9, 6–8 give 16, and 9 or more
        // give 25.
        if (currentIndex > 8) {
            if (gridCells != 25) {
                gridCells = 25;
                gridChanged = true;
            }
        } else if (currentIndex > 5) {
            if (gridCells != 16) {
                gridCells = 16;
                gridChanged = true;
            }
        } else if (currentIndex > 2) {
            if (gridCells != 9) {
                gridCells = 9;
                gridChanged = true;
            }
        } else {
            if (gridCells != 4) {
                gridCells = 4;
                gridChanged = true;
            }
        }
        // The layout manager is rebuilt only when the cell count actually changes, so rounds of
        // the same size keep the existing one.
        if (gridChanged)
            if (adapter != null) {
                if (recyclerView != null) {
                    int size = (int) Math.sqrt(gridCells);
                    if (size == 5)
                        recyclerView.setBackgroundColor(Color.BLACK);
                    // The span count equals the side length, so 16 cells give a 4-column grid with
                    // 4 rows.
                    ScrollLockGridLayoutManager manager = new ScrollLockGridLayoutManager(this, size);
                    recyclerView.setLayoutManager(manager);
                    adapter.columns = size;
                    adapter.rows = size;
                }
            }

        final QuizItem quizItem = numbers.get(currentIndex);
        if (quizItem != null) {
            // Any earlier effect sound is stopped and released first, so only one effect player
            // exists at a time.
            if (effectPlayer != null) {
                effectPlayer.stop();
                effectPlayer.release();
                effectPlayer = null;
            }
            effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
            if (effectPlayer != null) {
                effectPlayer.start();
                // The listener is given the quiz item, so the step after the effect sound knows
                // which number this round is about.
                effectPlayer.setOnCompletionListener(new HuntingSoundChainCompletionListener(this, quizItem));
            }
            tiles = new ArrayList<>();
            // One guaranteed copy of the target per row. For example, 9 cells give 3 target copies
            // and 6 fillers. Fillers are drawn from the whole numbers list, so they can add
            // further copies of the target.
            int rightNumberCount = (int) Math.sqrt(gridCells);
            int i = 0;
            for (; i < rightNumberCount; i++)
                tiles.add(new QuizItemCopy(quizItem));
            for (; i < gridCells; i++) {
                Random random = new Random();
                int fillerIndex = random.nextInt(numbers.size());
                tiles.add(new QuizItemCopy(numbers.get(fillerIndex)));
            }
            // Clears the selected flag on every new tile, so no tile starts as found.
            for (QuizItem item : tiles)
                item.selected = false;
            if (adapter != null) {
                // Shuffling spreads the target copies across the grid. It runs only when an
                // adapter exists, which is why onCreate calls this method after building the
                // adapter.
                Collections.shuffle(tiles);
                adapter.items = tiles;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Called when the activity starts.
     * Reads the extras (bought_by_iaps and the level's numbers) and sets up the grid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // The list may be missing or empty; the block below then builds one.
        numbers = (ArrayList<QuizItem>) i.getSerializableExtra("numbers");
        i.getIntExtra("current_level_game", 0);
        i.getBooleanExtra("isRandomizeItems", false);
        boughtByIaps = i.getBooleanExtra("bought_by_iaps", false);
        // Forces the first grid to be 2x2 so it matches the round thresholds for index 0.
        gridCells = 4;
        setContentView(R.layout.activity_hunting_game);
        // Fallback list: keeps game items of rank 2 and type "correctNumber". Unless boughtByIaps
        // is set, an item must also pass the category test. The result is shuffled and cut to at
        // most 10 entries.
        if (numbers == null || numbers.size() == 0) {
            numbers = new ArrayList<>();
            for (int it = 0; it < MainActivity.gameList.size(); it++) {
                QuizItem quizItem = MainActivity.gameList.get(it);
                if (quizItem == null || quizItem.category == null)
                    continue;
                if (quizItem.rank == 2
                        && quizItem.type.equals("correctNumber")
                        && (boughtByIaps || quizItem.category == "OneToTen")) {
                    quizItem.selected = false;
                    numbers.add(quizItem);
                }
            }
            Collections.shuffle(numbers);
            if (numbers.size() > 10)
                numbers = new ArrayList<>(numbers.subList(0, 10));
        }

        // Screen size is measured here only when MainActivity did not supply positive values; the
        // adapter needs it to size the tiles.
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = LayoutUtils.getDisplayMetrics(display);
            this.density = getResources().getDisplayMetrics().density;
            Point point = LayoutUtils.getScreenSize(display, displayMetrics);
            screenWidth = point.x;
            screenHeight = point.y;
        }
        int gridSize = (int) Math.sqrt(gridCells);
        recyclerView = findViewById(R.id.recyclerView);
        // The adapter starts with the still-empty tiles list; showNextNumber later supplies the
        // real tiles.
        adapter = new HuntingAdapter(tiles, this, screenHeight, screenWidth, gridSize, gridSize, density, MainActivity.lowMemory);
        adapter.listener = this;
        // Removing the item animator turns off RecyclerView's default change animations when
        // single cells are refreshed after a tap.
        recyclerView.setItemAnimator(null);
        ScrollLockGridLayoutManager manager = new ScrollLockGridLayoutManager(this, gridSize);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        mainLayout = findViewById(R.id.rl_main_loco);
        // Must run after recyclerView and adapter are assigned; otherwise the null checks in
        // showNextNumber would skip filling the grid.
        showNextNumber();

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new HuntingButtonClickListener(this));

        // Shrinks the quit button to 75% around the pivot that animateScalePivot sets.
        animateScalePivot(quitButton, 0.75f, 0.75f, 750L);

        handGuide = findViewById(R.id.iv_hand_guide);

        timer = new Timer();
        // First tick after 100 ms, then one per second until onPause or onDestroy cancels the
        // timer.
        timer.schedule(new HuntingTimerTask(this), 100L, 1000L);
        MainActivity.adShowCounter += 1;
    }

    /**
     * Runs when the activity is destroyed.
     * Frees up some resources that would leak.
     */
    @Override
    public void onDestroy() {
        // Setting finished first keeps late callbacks from refilling the grid while the activity
        // is torn down.
        finished = true;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // Both players are stopped, reset and released, then nulled, so later code sees no player.
        if (numberSoundPlayer != null) {
            numberSoundPlayer.stop();
            numberSoundPlayer.reset();
            numberSoundPlayer.release();
            numberSoundPlayer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }
        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * Handles clicks on the grid tiles.
     */
    @Override
    public void onItemClick(View view, int position) {
        // Any tap hides the hand guide and stops its animation, even a tap that is then ignored.
        handGuide.clearAnimation();
        handGuide.setVisibility(View.INVISIBLE);
        // Guards against a stale position or a finished list before any tile or number is indexed.
        if (tiles != null && tiles.size() > position)
            if (numbers != null && numbers.size() > currentIndex) {
                // Taps are judged only while at least one tile in the grid is marked selected;
                // with none marked, nothing else happens.
                boolean awaitingCorrection = false;
                for (QuizItem item : tiles)
                    if (item.selected) {
                        awaitingCorrection = true;
                        break;
                    }

                if (awaitingCorrection) {
                    // A tap counts as correct only on an unmarked tile whose answerId matches the
                    // target. Tapping an already-marked copy falls through to the wrong-answer
                    // sound.
                    if (tiles.get(position).answerId == numbers.get(currentIndex).answerId
                            && !tiles.get(position).selected) {
                        tiles.get(position).selected = true;
                        if (adapter != null)
                            adapter.notifyItemChanged(position);
                        if (numberSoundPlayer != null) {
                            numberSoundPlayer.stop();
                            numberSoundPlayer.release();
                            numberSoundPlayer = null;
                        }
                        // The current item's phonicResId is used as the raw sound resource for this
                        // number.
                        numberSoundPlayer = MediaPlayer.create(this, numbers.get(currentIndex).phonicResId);
                        if (numberSoundPlayer != null) {
                            numberSoundPlayer.start();
                            idleTicks = 0;
                            numberSoundPlayer.setOnCompletionListener(new HuntingSoundCompletionListener(this));
                        }
                    } else {
                        if (effectPlayer != null) {
                            effectPlayer.stop();
                            effectPlayer.release();
                            effectPlayer = null;
                        }
                        effectPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
                        if (effectPlayer != null) {
                            effectPlayer.start();
                        }
                    }
                }
            }
    }

    /**
     * Checks whether the current round is complete and advances it. It is static and takes the
     * activity, so outside helper classes can call it.
     */
    public static void advanceRound(HuntingGameActivity activity) {
        boolean allFound = true;
        // With currentIndex past the list, allFound stays true and only the stepCount logic below
        // runs.
        if (activity.currentIndex < activity.numbers.size()) {
            QuizItem currentItem = activity.numbers.get(activity.currentIndex);
            for (QuizItem item : activity.tiles)
                if (item.answerId == currentItem.answerId &&
                        !item.selected) {
                    allFound = false;
                    break;
                }
        }
        if (allFound) {
            // Worked case with 10 numbers: rounds 1–9 pass 1..9 < 10 and advance to index 9.
            // Completing round 10 tests 10 < 10, leaves stepCount at 11, and 11 == 11 starts the
            // celebration. Later calls match neither branch, so the celebration runs once.
            if (activity.stepCount++ < activity.numbers.size()) {
                activity.currentIndex++;
                activity.showNextNumber();
            } else if (activity.stepCount == activity.numbers.size() + 1) {
                if (activity.effectPlayer != null) {
                    activity.effectPlayer.stop();
                    activity.effectPlayer.release();
                    activity.effectPlayer = null;
                }
                activity.effectPlayer = MediaPlayer.create(activity, R.raw.main_claps);
                if (activity.effectPlayer != null)
                    activity.effectPlayer.start();
                // nextInt(2) yields 0 or 1, so rockets and bubbles are each chosen about half the
                // time.
                final boolean isRocket = new Random().nextInt(2) % 2 == 0;
                final RelativeLayout container = activity.mainLayout;
                // bubbleCount is reset to 0 here, before the buttons are created.
                activity.bubbleCount = 0;
                final int screenWidth = activity.screenWidth,
                        screenHeight = activity.screenHeight;
                // Launch rockets or bubbles up from the bottom of the screen.
                for (int iterations = 0; iterations < 14; iterations++) {
                    ImageButton imageButton = new ImageButton(activity);
                    // The variant picks one of five drawables; any other value falls back to the
                    // first rocket or bubble.
                    int variant = LayoutUtils.pickVariant(iterations, imageButton, iterations, 5);
                    int drawableId = R.drawable.bg_selected_bubble_1;
                    if (isRocket)
                        switch (variant) {
                            case 0:
                                drawableId = R.drawable.bg_selected_rocket_1;
                                break;
                            case 1:
                                drawableId = R.drawable.bg_selected_rocket_2;
                                break;
                            case 2:
                                drawableId = R.drawable.bg_selected_rocket_3;
                                break;
                            case 3:
                                drawableId = R.drawable.bg_selected_rocket_4;
                                break;
                            case 4:
                                drawableId = R.drawable.bg_selected_rocket_5;
                                break;
                            default:
                                drawableId = R.drawable.bg_selected_rocket_1;
                                break;
                        }
                    else
                        switch (variant) {
                            case 0:
                            default:
                                drawableId = R.drawable.bg_selected_bubble_1;
                                break;
                            case 1:
                                drawableId = R.drawable.bg_selected_bubble_2;
                                break;
                            case 2:
                                drawableId = R.drawable.bg_selected_bubble_3;
                                break;
                            case 3:
                                drawableId = R.drawable.bg_selected_bubble_4;
                                break;
                            case 4:
                                drawableId = R.drawable.bg_selected_bubble_5;
                                break;
                        }
                    imageButton.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, drawableId));
                    imageButton.setOnClickListener(new BalloonClickListener(activity,
                            isRocket,
                            imageButton));
                    imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Each button is a sixth of the screen height wide and a third tall; with a
                    // 1200 px height that is 200 by 400 px.
                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(activity.screenHeight / 6,
                            activity.screenHeight / 3);
                    int balloonWidth = LayoutUtils.addBubbleView(imageButton, layoutParams, container, imageButton, 0);
                    int x = LayoutUtils.bubbleTranslationX(screenWidth, -512, balloonWidth, 256);
                    int interval = LayoutUtils.randomInRange(9000, 4000);
                    final int targetY = -300;
                    imageButton.setTranslationX(x);
                    // Buttons start at the bottom edge and rise to -300, above the top of the
                    // screen.
                    imageButton.setTranslationY(screenHeight);

                    ValueAnimator animator = ValueAnimator.ofFloat(screenHeight, targetY);
                    LayoutUtils.prepareAnimator(animator);
                    // applyTiming returns the start delay, so the 14 buttons take off at different
                    // times.
                    long delay = LayoutUtils.applyTiming(animator, interval, 2000);
                    animator.setStartDelay(delay);
                    animator.addUpdateListener(new BalloonRiseListener(activity, imageButton, targetY));
                    animator.start();
                }
            }
        }
    }

    /**
     * Resets a tile to visible, unselected, opaque and unscaled, then slides it from one point to
     * another. The end point is shifted left by a third of the tile width and up by a sixth of its
     * height; a 300 by 300 tile moves 100 px left and 50 px up.
     */
    public static void animateTileIn(final HuntingGameActivity activity, View nextTile,
                                     int duration, float fromX, float toX,
                                     float fromY, float toY) {
        activity.idleTicks = 0;
        nextTile.setSelected(false);
        nextTile.setVisibility(View.VISIBLE);
        nextTile.setAlpha(1f);
        nextTile.setScaleX(1f);
        nextTile.setScaleY(1f);
        toX -= nextTile.getWidth() / 3;
        toY -= nextTile.getHeight() / 6;
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX,
                toX,
                fromY,
                toY);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(duration);
        // Keeps the tile drawn at the end position after the animation; HuntingAnimationListener
        // receives the tile when the animation ends.
        translateAnimation.setFillAfter(true);
        translateAnimation.setAnimationListener(new HuntingAnimationListener(activity, nextTile));

        nextTile.startAnimation(translateAnimation);
    }

    /**
     * Static forwarders let helper classes, which hold only the activity, start its instance
     * animations.
     */
    public static void startScalePivot(HuntingGameActivity activity, View view, float scaleX, float scaleY, long duration) {
        activity.animateScalePivot(view, scaleX, scaleY, duration);
    }

    public static void startValueAnimation(HuntingGameActivity activity, View view, int duration, float startValue, float endValue) {
        activity.animateValue(view, duration, startValue, endValue);
    }

    public static void startScaleWithEnd(HuntingGameActivity activity, View view, float scaleX, float scaleY, long duration) {
        activity.animateScaleWithEnd(view, scaleX, scaleY, duration);
    }

    /**
     * Scales the view and hands it to HuntingHideAnimationListener for the animator's lifecycle
     * callbacks.
     */
    public final void animateScaleWithEnd(View view, float scaleX, float scaleY, long duration) {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration)
                .setListener(new HuntingHideAnimationListener(this, view)).start();
    }

    /**
     * Every animated value from start to end goes to HuntingFloatAnimListener together with the
     * view.
     */
    public final void animateValue(View view, int duration, float startValue, float endValue) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new HuntingFloatAnimListener(this, view));
        animator.start();
    }

    public final void animateScalePivot(View view, float scaleX, float scaleY, long duration) {
        view.setVisibility(View.VISIBLE);
        // Pivot at 66 dp from the left on the top edge; at density 2 that is 132 px, so the view
        // shrinks toward that point.
        view.setPivotX(66f * density);
        view.setPivotY(0);
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).start();
    }

    @Override
    public void onBackPressed() {
        // Marks the game finished before the activity is closed, so pending callbacks no longer
        // start rounds.
        finished = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The timer is dropped while paused, so no idle ticks or hints fire in the background.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new timer is made only if none exists. idleTicks restarts at 0 so a hint does not
        // appear right after returning.
        if (timer == null) {
            idleTicks = 0;
            timer = new Timer();
            timer.schedule(new HuntingTimerTask(this), 100L, 1000L);
        }
        MainActivity.hideSystemUi(this);
    }

    /**
     * Grid layout whose scrolling depends on scrollEnabled, which is false here, so the game grid
     * never scrolls.
     */
    private static class ScrollLockGridLayoutManager extends GridLayoutManager {
        public boolean scrollEnabled = false;

        public ScrollLockGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            // Both the flag and the base layout's own scroll ability must be true for vertical
            // scrolling.
            return this.scrollEnabled && super.canScrollVertically();
        }

        @Override
        public boolean canScrollHorizontally() {
            return this.scrollEnabled && super.canScrollHorizontally();
        }
    }
}
