/*
 * Runs a counting game: onCreate turns a stored level counter into five consecutive target numbers
 * in random order, and restartRound lays out three tiles that share one drag touch listener. Each
 * nextRound call raises answeredCount and plays that number's sound. On reaching the target it
 * freezes the tiles and moves to the next choice, or after the last choice plays applause and
 * launches fourteen rising buttons. If the target is not yet reached and no tile is still movable,
 * a fresh batch of three is laid out. A Timer task is rebuilt in onResume after onPause drops it,
 * and onDestroy releases players and bitmaps.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.listeners.CatchingTranslationListener;
import app.game.listeners.CatchingSoundListener;
import app.game.listeners.CatchingHideAnimationListener;
import app.game.listeners.CatchingStartClickListener;
import app.game.listeners.CatchingHighlightTask;
import app.game.listeners.CatchingCompletionListener;
import app.game.listeners.CatchingButtonClickListener;
import app.game.listeners.FallingItemUpdateListener;
import app.game.listeners.CatchingTimerTask;
import app.game.touch.DragTouchListener;
import app.game.views.PuzzleTile;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;

public class CatchingGameActivity extends AppCompatActivity {
    /**
     * Count so far toward targetNumber. restartRound shows it, and nextRound raises it by one on
     * each call until it equals the target.
     */
    public int answeredCount = 0;
    public ImageView basketView;
    public Bitmap normalBitmap;
    public Bitmap selectedBitmap;
    /**
     * Five distinct targets, played in list order. targetNumber is always one of them, so indexOf
     * finds its position.
     */
    public ArrayList<Integer> choices;
    public int targetNumber = 1;
    /**
     * Set by onBackPressed and onDestroy; no code shown here reads it.
     */
    public boolean destroyed = false;
    public RelativeLayout mainLayout;
    public RelativeLayout gameLayout;
    public ImageView handGuideView;
    public int bubbleCount = 0;
    public boolean isApple = false;
    /**
     * Copied when the activity is constructed. It picks the smaller bitmap sizes, such as 192
     * instead of 256.
     */
    public boolean isCompact = MainActivity.lowMemory;
    public TextView targetText;
    public TextView currentText;
    public MediaPlayer numberPlayer;
    public Timer timer;
    /**
     * Raised by onIdleTick. nextRound, animateSlide and onResume set it back to 0.
     */
    public int idleTicks = 0;
    public ImageView treeView;
    /**
     * Taken from MainActivity at construction. onCreate measures the display itself only when
     * either value is not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public ImageButton quitButton;
    /**
     * The current batch of three tiles. createBubbles replaces the list, and layoutBubbles adds
     * its tiles to gameLayout.
     */
    public ArrayList<PuzzleTile> bubbles;
    /**
     * When false, onIdleTick still resets the counter but posts no highlight.
     */
    public boolean active = true;
    public float density = MainActivity.density;
    public MediaPlayer effectPlayer;
    public boolean boughtByIaps = false;

    /**
     * On the fifth idle tick in a row the counter goes back to 0. The highlight is posted to the UI
     * thread only while the game is active, but the reset happens either way.
     */
    public static void onIdleTick(CatchingGameActivity activity) {
        activity.idleTicks++;
        if (activity.idleTicks > 4) {
            activity.idleTicks = 0;
            if (activity.active) {
                activity.runOnUiThread(new CatchingHighlightTask(activity));
            }
        }
    }

    public void nextRound() {
        // Each counted item counts as activity, so the hint countdown starts over.
        idleTicks = 0;
        if (this.answeredCount < targetNumber) {
            this.answeredCount++;
            this.currentText.setText(String.valueOf(this.answeredCount));
            if (this.currentText != null) {
                this.currentText.setVisibility(View.VISIBLE);
                // The text starts a quarter of its height below its place and bounces up to it
                // over 500 ms.
                TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, this.currentText.getHeight() / 4, 0.0f);
                animation.setDuration(500);
                animation.setInterpolator(new BounceInterpolator());
                this.currentText.startAnimation(animation);
            }
            // Only one number sound plays at a time; the old player is stopped and released before
            // a new one is made. MediaPlayer.create returns null when it fails, hence the check
            // that follows.
            if (this.numberPlayer != null) {
                this.numberPlayer.stop();
                this.numberPlayer.release();
                this.numberPlayer = null;
            }
            this.numberPlayer = MediaPlayer.create(this, soundForNumber(this.answeredCount));
            if (this.numberPlayer != null) {
                this.numberPlayer.start();
            }
            if (this.answeredCount >= targetNumber) {
                // Target reached: no tile may be moved until the next batch is laid out.
                if (this.bubbles != null && this.bubbles.size() > 0) {
                    Iterator<PuzzleTile> it = this.bubbles.iterator();
                    while (it.hasNext()) {
                        it.next().movable = false;
                    }
                }
                if (this.choices != null && this.choices.size() > 0 && this.choices.contains(targetNumber)) {
                    // Worked case: choices [3,1,5,2,4] with target 2 gives nextIndex 4, so the
                    // next target is 4; with target 4, nextIndex is 5, which equals the size, so
                    // the celebration branch runs.
                    int nextIndex = this.choices.indexOf(targetNumber) + 1;
                    if (nextIndex <= 0 || nextIndex >= this.choices.size()) {
                        // Last target finished: applause and a burst of celebration buttons
                        if (this.effectPlayer != null) {
                            this.effectPlayer.stop();
                            this.effectPlayer.release();
                            this.effectPlayer = null;
                        }
                        this.effectPlayer = MediaPlayer.create(this, R.raw.main_claps);
                        if (this.effectPlayer != null) {
                            this.effectPlayer.start();
                        }
                        // nextInt(2) is 0 or 1, so rockets and bubbles each have a one-in-two
                        // chance.
                        boolean showRockets = new Random().nextInt(2) % 2 == 0;
                        this.bubbleCount = 0;
                        int width = this.screenWidth;
                        int height = this.screenHeight;
                        for (int i = 0; i < 14; i++) {
                            ImageButton imageButton = new ImageButton(this);
                            // Variants 0 to 4 pick drawables 1 to 5; any other value falls back to
                            // drawable 1.
                            int variant = LayoutUtils.pickVariant(i, imageButton, i, 5);
                            int drawableId;
                            if (showRockets) {
                                if (variant == 0) {
                                    drawableId = R.drawable.bg_selected_rocket_1;
                                } else if (variant == 1) {
                                    drawableId = R.drawable.bg_selected_rocket_2;
                                } else if (variant == 2) {
                                    drawableId = R.drawable.bg_selected_rocket_3;
                                } else if (variant == 3) {
                                    drawableId = R.drawable.bg_selected_rocket_4;
                                } else if (variant != 4) {
                                    drawableId = R.drawable.bg_selected_rocket_1;
                                } else {
                                    drawableId = R.drawable.bg_selected_rocket_5;
                                }
                            } else {
                                if (variant == 0) {
                                    drawableId = R.drawable.bg_selected_bubble_1;
                                } else if (variant == 1) {
                                    drawableId = R.drawable.bg_selected_bubble_2;
                                } else if (variant == 2) {
                                    drawableId = R.drawable.bg_selected_bubble_3;
                                } else if (variant == 3) {
                                    drawableId = R.drawable.bg_selected_bubble_4;
                                } else if (variant != 4) {
                                    drawableId = R.drawable.bg_selected_bubble_1;
                                } else {
                                    drawableId = R.drawable.bg_selected_bubble_5;
                                }
                            }
                            imageButton.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, drawableId));
                            imageButton.setOnClickListener(new CatchingButtonClickListener(this, showRockets, imageButton));
                            imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            // Each button is screenHeight/6 wide and screenHeight/3 tall, for
                            // example 180 by 360 px on a 1080 px high screen.
                            int startX = LayoutUtils.bubbleTranslationX(width, -512,
                                    LayoutUtils.addBubbleView(imageButton,
                                            new ViewGroup.LayoutParams(this.screenHeight / 6, this.screenHeight / 3),
                                            this.mainLayout, imageButton, 0),
                                    256);
                            int animTime = LayoutUtils.randomInRange(9000, 4000);
                            imageButton.setTranslationX(startX);
                            // Each button starts at the bottom edge (the screen height) and is
                            // animated up to -300, above the top edge.
                            float startY = height;
                            imageButton.setTranslationY(startY);
                            int endY = -300;
                            ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
                            LayoutUtils.prepareAnimator(animator);
                            animator.setStartDelay(LayoutUtils.applyTiming(animator, animTime, 2000));
                            animator.addUpdateListener(new FallingItemUpdateListener(this, imageButton, endY));
                            animator.start();
                        }
                        // Returning here skips the batch check below, so no new tiles appear after
                        // the last target.
                        return;
                    }
                    // Move to the next target and start its count from zero. Unlike onCreate, this
                    // passes false, so playNextSound does not call restartRound itself.
                    targetNumber = this.choices.get(nextIndex).intValue();
                    this.answeredCount = 0;
                    playNextSound(false);
                    return;
                }
            }
            // A batch is used up when no tile is still movable; only then are three new tiles
            // made.
            boolean allCaught = true;
            Iterator<PuzzleTile> tileIterator = this.bubbles.iterator();
            while (true) {
                if (!tileIterator.hasNext()) {
                    break;
                } else if (tileIterator.next().movable) {
                    allCaught = false;
                    break;
                }
            }
            if (allCaught) {
                createBubbles();
                layoutBubbles(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_catching_game);
        this.boughtByIaps = getIntent().getBooleanExtra("bought_by_iaps", false);
        // The stored counter rises by 5 each launch. Starting from 0 it goes 5, 10, then back to 5
        // because 15 exceeds 10. With the purchase flag it goes 5, 10, 15, 20, then 5 again.
        int gameCounter = getSharedPreferences("Preferences list numbers challenged", 0).getInt("number_" + "Preferences list numbers challenged", 0) + 5;
        int maxNumber = 10;
        if (this.boughtByIaps) {
            maxNumber = 20;
        }
        if (gameCounter <= 0 || gameCounter > maxNumber) {
            gameCounter = 5;
        }
        // The new value is written back at once, so the next launch starts from it.
        SharedPreferences.Editor edit = getSharedPreferences("Preferences list numbers challenged", 0).edit();
        edit.putInt("number_" + "Preferences list numbers challenged", gameCounter);
        edit.commit();
        this.choices = new ArrayList<>();
        // Each candidate lies in gameCounter-4..gameCounter, and the loop retries duplicates. The
        // five choices are therefore a random order of those five numbers, for example 1..5 when
        // gameCounter is 5. There are exactly five such values, so the retry loop always ends.
        for (int index = 0; index < 5; index++) {
            int candidate;
            Random random = new Random();
            do {
                candidate = -random.nextInt(5) + gameCounter;
                random = new Random();
            } while (this.choices.contains(Integer.valueOf(candidate)));
            this.choices.add(Integer.valueOf(candidate));
        }
        this.targetNumber = this.choices.get(0).intValue();
        // Levels 10 and 20 use the apple theme; 5 and 15 use the worm theme.
        this.isApple = gameCounter % 2 == 0;
        int normalId = this.isApple ? R.drawable.ic_bg_catching_apple_normal : R.drawable.ic_bg_catching_worm_normal;
        // Integer division gives 128 px (96 compact) for the normal tile bitmap and 85 px (64
        // compact) for the selected one.
        this.normalBitmap = BitmapHelper.loadBitmap(getResources(), normalId, (!this.isCompact ? 256 : 192) / 2, (!this.isCompact ? 256 : 192) / 2);
        int selectedId = this.isApple ? R.drawable.ic_bg_catching_apple_selected : R.drawable.ic_bg_catching_worm_selected;
        this.selectedBitmap = BitmapHelper.loadBitmap(getResources(), selectedId, (!this.isCompact ? 256 : 192) / 3, (!this.isCompact ? 256 : 192) / 3);
        // Fallback when MainActivity supplied no usable size: measure the default display here.
        if (this.screenHeight <= 0 || this.screenWidth <= 0) {
            Display defaultDisplay = getWindowManager().getDefaultDisplay();
            DisplayMetrics metrics = LayoutUtils.getDisplayMetrics(defaultDisplay);
            this.density = getResources().getDisplayMetrics().density;
            Point point = LayoutUtils.getScreenSize(defaultDisplay, metrics);
            this.screenWidth = point.x;
            this.screenHeight = point.y;
        }
        this.mainLayout = findViewById(R.id.mainLayout);
        if (this.isApple) {
            this.mainLayout.setBackgroundColor(android.support.v4.content.ContextCompat.getColor(this, R.color.color_bg_catching_game_trans_light));
        }
        this.gameLayout = findViewById(R.id.layout);
        this.basketView = findViewById(R.id.iv_basket);
        // Basket bitmaps load at 256 px (192 compact), the tree at 512 px (288 compact).
        this.basketView.setImageBitmap(BitmapHelper.loadBitmap(getResources(), this.isApple ? R.drawable.ic_bg_catching_apple_basket_9 : R.drawable.ic_bg_catching_worm_bottle, !this.isCompact ? 256 : 192, !this.isCompact ? 256 : 192));
        this.treeView = findViewById(R.id.iv_tree);
        this.treeView.setImageBitmap(BitmapHelper.loadBitmap(getResources(), this.isApple ? R.drawable.ic_bg_catching_tree_1 : R.drawable.ic_bg_catching_tree_2, !this.isCompact ? 512 : 288, !this.isCompact ? 512 : 288));
        ((ImageView) findViewById(R.id.iv_board_number_target)).setImageBitmap(BitmapHelper.loadBitmap(getResources(), R.drawable.ic_bg_catching_number, (!this.isCompact ? 256 : 192) / 2, (!this.isCompact ? 256 : 192) / 2));
        this.targetText = findViewById(R.id.tv_target_number);
        this.targetText.setText(String.valueOf(this.targetNumber));
        // setTextSize uses sp by default. A 1080 px screen at density 2.5 is 432 dp high, giving
        // 108 for the target text and 72 for the current count.
        this.targetText.setTextSize(this.screenHeight / this.density / 4.0f);
        this.currentText = findViewById(R.id.tv_current_number);
        this.currentText.setText(String.valueOf(this.answeredCount));
        this.currentText.setTextSize(this.screenHeight / this.density / 6.0f);
        this.quitButton = findViewById(R.id.btn_quitGame);
        this.quitButton.setOnClickListener(new CatchingStartClickListener(this));
        this.handGuideView = findViewById(R.id.iv_hand_guide);
        this.timer = new Timer();
        // The first tick comes after 100 ms, then one every second. onResume keeps this timer
        // because the field is already set, and builds a new timer and task only after onPause
        // has cleared it.
        this.timer.schedule(new CatchingTimerTask(this), 100, 1000);
        // With true, playNextSound calls restartRound at once. That uses gameLayout, targetText
        // and currentText, so it must come after the findViewById calls above.
        playNextSound(true);
        MainActivity.adShowCounter++;
    }

    @Override
    public void onDestroy() {
        // Everything after this releases resources; each step checks for null or an already
        // recycled bitmap, so a missing view or player is skipped.
        this.destroyed = true;
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        if (this.numberPlayer != null) {
            this.numberPlayer.stop();
            this.numberPlayer.reset();
            this.numberPlayer.release();
            this.numberPlayer = null;
        }
        if (this.effectPlayer != null) {
            this.effectPlayer.stop();
            this.effectPlayer.reset();
            this.effectPlayer.release();
            this.effectPlayer = null;
        }
        // The casts require every tile drawable to be a BitmapDrawable. Tiles are created with the
        // shared normalBitmap, so once the first tile recycles it, the isRecycled checks skip it
        // for the others and for normalBitmap below.
        if (this.bubbles != null && this.bubbles.size() > 0) {
            Iterator<PuzzleTile> it = this.bubbles.iterator();
            while (it.hasNext()) {
                PuzzleTile puzzleTile = it.next();
                if (!(puzzleTile == null || puzzleTile.getDrawable() == null || ((BitmapDrawable) puzzleTile.getDrawable()).getBitmap() == null || ((BitmapDrawable) puzzleTile.getDrawable()).getBitmap().isRecycled())) {
                    ((BitmapDrawable) puzzleTile.getDrawable()).getBitmap().recycle();
                }
            }
        }
        // The view field is cleared only when its bitmap was recycled here.
        if (!(this.basketView == null || this.basketView.getDrawable() == null || ((BitmapDrawable) this.basketView.getDrawable()).getBitmap() == null || ((BitmapDrawable) this.basketView.getDrawable()).getBitmap().isRecycled())) {
            ((BitmapDrawable) this.basketView.getDrawable()).getBitmap().recycle();
            this.basketView = null;
        }
        if (!(this.treeView == null || this.treeView.getDrawable() == null || ((BitmapDrawable) this.treeView.getDrawable()).getBitmap() == null || ((BitmapDrawable) this.treeView.getDrawable()).getBitmap().isRecycled())) {
            ((BitmapDrawable) this.treeView.getDrawable()).getBitmap().recycle();
            this.treeView = null;
        }
        if (!(this.normalBitmap == null || this.normalBitmap.isRecycled())) {
            this.normalBitmap.recycle();
        }
        if (!(this.selectedBitmap == null || this.selectedBitmap.isRecycled())) {
            this.selectedBitmap.recycle();
        }
        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * The end point is pulled back by a third of the width and a sixth of the height. One
     * animation object drives both views. A slide counts as activity, so the idle counter
     * restarts.
     */
    public static void animateSlide(CatchingGameActivity activity, View view, View otherView, int duration, float fromX, float toX, float fromY, float toY) {
        activity.idleTicks = 0;
        view.setSelected(true);
        view.setVisibility(View.VISIBLE);
        int width = view.getWidth() / 3;
        int height = view.getHeight() / 6;
        TranslateAnimation animation = new TranslateAnimation(fromX, toX - width, fromY, toY - height);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        // Without fill-after, the views return to their layout positions when the animation ends.
        animation.setFillAfter(false);
        animation.setAnimationListener(new CatchingHideAnimationListener(activity, view));
        view.startAnimation(animation);
        // The same animation object also moves the second view, so both follow one path and
        // timing.
        otherView.startAnimation(animation);
    }

    public static int soundForNumberOf(CatchingGameActivity activity, int number) {
        return activity.soundForNumber(number);
    }

    public static void animateBubbleOf(CatchingGameActivity activity, View view, int duration, boolean flag, float startX, float endX, float startY, float endY) {
        activity.animateBubble(view, duration, flag, startX, endX, startY, endY);
    }

    public static void restartRoundFor(CatchingGameActivity activity) {
        activity.restartRound();
    }

    /**
     * Scales the view over the given time; the listener receives the playSound flag.
     */
    public final void scaleView(View view, float scaleX, float scaleY, long duration, boolean playSound) {
        view.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration).setListener(new CatchingSoundListener(this, playSound)).start();
    }

    /**
     * Only the vertical range feeds the animator; the translation listener gets each frame's value
     * for the view.
     */
    public final void animateBubble(View view, int duration, boolean flag, float startX, float endX, float startY, float endY) {
        ValueAnimator animator = ValueAnimator.ofFloat(startY, endY);
        animator.setDuration(duration);
        animator.addUpdateListener(new CatchingTranslationListener(this, view));
        animator.start();
    }

    /**
     * Tiles must already be in bubbles (see createBubbles). Passing true numbers the positions
     * 3..5 instead of 0..2.
     */
    public final void layoutBubbles(boolean offsetOrder) {
        // One touch listener instance serves every tile in the batch.
        DragTouchListener dragTouchListener = new DragTouchListener(this);
        // Shuffling makes the position numbers differ from creation order on each layout.
        Collections.shuffle(this.bubbles);
        for (int i = 0; i < this.bubbles.size(); i++) {
            PuzzleTile puzzleTile = this.bubbles.get(i);
            puzzleTile.movable = true;
            puzzleTile.position = (offsetOrder ? 3 : 0) + i;
            puzzleTile.setOnTouchListener(dragTouchListener);
            // The view is added before its layout params are read. After addView, a RelativeLayout
            // parent supplies RelativeLayout.LayoutParams, which the cast needs.
            this.gameLayout.addView(puzzleTile);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) puzzleTile.getLayoutParams();
            int centerTop = (puzzleTile.areaHeight - puzzleTile.tileHeight) / 2;
            // nextInt needs a positive bound, so areaWidth/3 must exceed tileWidth. On a 1920×1080
            // screen, tileWidth is 216 and left falls in 216..639.
            int left = new Random().nextInt((puzzleTile.areaWidth / 3) - puzzleTile.tileWidth) + puzzleTile.tileWidth;
            // The offset lies in [0, 2·tileHeight). With 1080 px height, centerTop is 432, so
            // topMargin ranges from 206 to 637.
            int offset = new Random().nextInt(puzzleTile.tileHeight * 2);
            int height = puzzleTile.tileHeight;
            layoutParams.leftMargin = left - 10;
            layoutParams.topMargin = (centerTop + (offset - height)) - 10;
            layoutParams.width = puzzleTile.tileWidth;
            layoutParams.height = height;
            puzzleTile.setLayoutParams(layoutParams);
            puzzleTile.setScaleX(0.0f);
            puzzleTile.setScaleY(0.0f);
            // Each tile grows from zero to full size over 1000 to 1999 ms, with the sound flag
            // off.
            scaleView(puzzleTile, 1.0f, 1.0f, new Random().nextInt(1000) + 1000, false);
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Replaces any effect sound with the "next" effect. The completion listener gets the restart
     * flag, and when it is true the round is rebuilt right away without waiting for the sound.
     */
    public final void playNextSound(boolean restart) {
        if (this.effectPlayer != null) {
            this.effectPlayer.stop();
            this.effectPlayer.release();
            this.effectPlayer = null;
        }
        this.effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (this.effectPlayer != null) {
            this.effectPlayer.start();
            this.effectPlayer.setOnCompletionListener(new CatchingCompletionListener(this, restart));
        }
        if (restart) {
            restartRound();
        }
    }

    /**
     * Example: number 4 reads entry 11, so the list needs at least 12 entries; with fewer, or with
     * a number of 0 or less, the fallback sound is returned.
     */
    public final int soundForNumber(int number) {
        // Sound of a number is taken from entry number * 3 - 1 of the shared list
        if (number <= 0 || MainActivity.gameList.size() <= (number * 3) - 1) {
            return R.raw.effect_ting_ting;
        }
        return MainActivity.gameList.get((number * 3) - 1).phonicResId;
    }

    /**
     * Puts the tile in a row across the vertical middle of the screen. Index 0 with width 216
     * gives leftMargin 206, and index 2 gives 638. It then plays the wrong-answer effect.
     */
    public void dropBubble(int index) {
        PuzzleTile puzzleTile = this.bubbles.get(index);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) puzzleTile.getLayoutParams();
        int width = puzzleTile.tileWidth;
        int top = (this.screenHeight - puzzleTile.tileHeight) / 2;
        layoutParams.leftMargin = ((index + 1) * width) - 10;
        layoutParams.topMargin = top - 10;
        layoutParams.width = width;
        layoutParams.height = puzzleTile.tileHeight;
        puzzleTile.setLayoutParams(layoutParams);
        if (this.numberPlayer != null) {
            this.numberPlayer.stop();
            this.numberPlayer.release();
            this.numberPlayer = null;
        }
        this.numberPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
        if (this.numberPlayer != null) {
            this.numberPlayer.start();
        }
    }

    /**
     * True while the current target still needs more counted items.
     */
    public boolean hasMoreNumbers() {
        return this.answeredCount < this.targetNumber;
    }

    public View getHandGuideView() {
        return this.handGuideView;
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the default back handling finishes the activity.
        this.destroyed = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // A cancelled Timer cannot be scheduled again, so the field is cleared and onResume builds
        // a new one.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.timer == null) {
            // Idle ticks counted before the pause do not carry over.
            this.idleTicks = 0;
            this.timer = new Timer();
            this.timer.schedule(new CatchingTimerTask(this), 100, 1000);
        }
        MainActivity.updateScreenMetrics(this);
    }

    public int getBasketHeight() {
        return this.basketView.getHeight();
    }

    public int getBasketWidth() {
        return this.basketView.getWidth();
    }

    /**
     * Coordinates are relative to the window, not the screen: element 0 is x and element 1 is y.
     */
    public int getBasketX() {
        int[] location = new int[2];
        this.basketView.getLocationInWindow(location);
        return location[0];
    }

    public int getBasketY() {
        int[] location = new int[2];
        this.basketView.getLocationInWindow(location);
        return location[1];
    }

    /**
     * Makes three square tiles but does not add them to any view; layoutBubbles does that, so it
     * must be called afterwards.
     */
    public final void createBubbles() {
        this.bubbles = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            PuzzleTile puzzleTile = new PuzzleTile(this);
            puzzleTile.setImageBitmap(this.normalBitmap);
            puzzleTile.areaWidth = this.screenWidth;
            puzzleTile.areaHeight = this.screenHeight;
            // The side is a fifth of the screen height, for example 216 px on a 1080 px screen.
            puzzleTile.tileWidth = this.screenHeight / 5;
            puzzleTile.tileHeight = this.screenHeight / 5;
            this.bubbles.add(puzzleTile);
        }
    }

    public final void restartRound() {
        // Clears the previous tiles, and any other children of gameLayout, before the new batch is
        // added.
        this.gameLayout.removeAllViews();
        this.targetText.setText(String.valueOf(targetNumber));
        this.currentText.setText(String.valueOf(this.answeredCount));
        // The count stays hidden until nextRound shows it on the first counted item.
        this.currentText.setVisibility(View.INVISIBLE);
        this.targetText.setScaleX(0.0f);
        this.targetText.setScaleY(0.0f);
        // The target number pops in from zero scale, and this call passes true for the sound flag.
        scaleView(this.targetText, 1.0f, 1.0f, 1000, true);
        createBubbles();
        layoutBubbles(true);
    }
}
