/*
 * Runs a number-matching train game: a three-column grid of numerals fills from the intent or from
 * MainActivity.gameList, and a row of random targets is built by setupRound. Taps go to
 * onItemClick, which compares the tapped numeral with targets[currentTarget], marks matches, plays
 * their phonic sound and advances currentTarget. When the last target is matched,
 * checkRoundComplete slides the train out. celebrate then either builds the next, longer round or,
 * after enough rounds, releases a swarm of rising clickable rockets or balloons. A one-second
 * Timer started in onCreate/onResume and stopped in onPause/onDestroy drives idle-hint ticks,
 * while inputEnabled and hintRunning gate play during train animations.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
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

import android.support.v4.content.ContextCompat;

import app.util.LayoutUtils;

import app.adapters.LocoAdapter;
import app.adapters.NumberTargetAdapter;

import app.game.listeners.LocoAnimationEndListener;
import app.game.listeners.LocoBalloonUpdateListener;
import app.game.listeners.LocoButtonClickListener;
import app.game.listeners.LocoCompletionListener;
import app.game.listeners.LocoFloatAnimator;
import app.game.listeners.LocoHideAnimatorListener;
import app.game.listeners.LocoMoveAnimationListener;
import app.game.listeners.LocoMoveTask;
import app.game.listeners.LocoNumberItem;
import app.game.listeners.LocoTimerTask;
import app.game.listeners.LocoToggleClickListener;

import app.game.model.ChoiceOption;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

/**
 * The activity registers itself as the numeral grid's item-click listener, so grid taps arrive in
 * onItemClick.
 */
public class LocoGameActivity extends AppCompatActivity implements LocoAdapter.OnItemClickListener{

    /**
     * Numerals shown in the grid; each supplies a numeral string to match and a phonicResId to
     * play.
     */
    public ArrayList<QuizItem> numbers;

    public LocoAdapter numbersAdapter;
    public NumberTargetAdapter targetAdapter;
    public RecyclerView targetRecycler, numbersRecycler;
    /**
     * Targets of the current round, rebuilt by setupRound; its size equals roundCount.
     */
    public ArrayList<ChoiceOption> targets;
    public RelativeLayout mainLayout, numbersLayout;
    public ImageButton btnQuit;
    public ImageView handGuide;
    /**
     * Timer of the current foreground period; null while paused or destroyed, and onResume uses
     * that null to decide whether to start a new one.
     */
    public Timer timer;
    /**
     * Holds phonic and train sounds; each new sound stops and releases the previous one first.
     */
    public MediaPlayer soundPlayer;
    /**
     * Holds the wrong-answer and applause effects, kept apart so they don't cut off soundPlayer.
     */
    public MediaPlayer effectPlayer;
    /**
     * Reset to 0 whenever a celebration starts.
     */
    public int bubbleCount = 0;
    // Screen / layout size
    public int screenHeight = MainActivity.screenHeight, screenWidth = MainActivity.screenWidth;
    public float density = MainActivity.screenDensity;
    /**
     * Incremented before each round is built, so the first round has 3 targets, then 4, 5 and 6.
     */
    public int roundCount = 2;
    /**
     * Index of the next target to match; every round starts at 1, so matching begins at index 1 of
     * targets.
     */
    public int currentTarget = 1;
    /**
     * Starts at 2 and is compared with 5 in celebrate, so three more rounds follow the first
     * before the celebration.
     */
    public int clapCount = 2;
    /**
     * Only set here in onDestroy.
     */
    public boolean destroyed = false;

    /**
     * False while the train is sliding; onItemClick ignores taps until it is set true again.
     */
    public boolean inputEnabled = false;

    // Idle / hint anim
    public int idleTicks = 0;
    /**
     * Cleared by slideTrain; while false, tickHandGuide still resets idleTicks but shows no hint.
     */
    public boolean hintRunning = true;

    // Hand-guide hint after some idle time
    public static void tickHandGuide(LocoGameActivity ctx) {
        // The counter resets on the fifth call whether or not the hint runs, so a hint can come at
        // most once every five ticks.
        ctx.idleTicks++;
        if (ctx.idleTicks > 4) {      // ~5 s idle
            ctx.idleTicks = 0;
            if (!ctx.hintRunning) return;
            ctx.runOnUiThread(new LocoMoveTask(ctx));
        }
    }

    /**
     * Ends a round: it resets the target index, then either builds the next round or, from the
     * fourth call on, starts the celebration.
     */
    public static void celebrate(final LocoGameActivity ctx) {
        ctx.currentTarget = 1;
        // Post-increment compares the old value: with clapCount starting at 2, the values 2, 3 and
        // 4 lead to new rounds and 5 starts the celebration. Every later call also celebrates
        // because the counter keeps growing.
        if (ctx.clapCount++ < 5) {
            ctx.setupRound(); // next puzzle
        } else {
            // The timer is cancelled so no hint ticks run during the celebration.
            if (ctx.timer != null) {
                ctx.timer.cancel();
                ctx.timer.purge();
                ctx.timer = null;
            }
            if (ctx.effectPlayer != null) {
                ctx.effectPlayer.stop();
                ctx.effectPlayer.release();
                ctx.effectPlayer = null;
            }

            // Any previous effect is released before the applause starts, so only one effect plays
            // at a time.
            ctx.effectPlayer = MediaPlayer.create(ctx, R.raw.main_claps);
            if (ctx.effectPlayer != null) ctx.effectPlayer.start();

            // spawn clickable rockets (isRocket true) or balloons (isRocket false)
            boolean isRocket = new Random().nextInt(2) % 2 == 0;

            // The buttons are added to the root layout so they can rise over the whole screen.
            final RelativeLayout celebrationRoot = ctx.mainLayout;

            ctx.bubbleCount = 0;
            final int SCREEN_W = ctx.screenWidth;
            final int SCREEN_H = ctx.screenHeight;
            // End position above the top edge, so each button leaves the screen completely.
            final int TARGET_Y = -300;
            final int COUNT = 14;
            int[] balloonIds = {
                    R.drawable.bg_selected_bubble_1,
                    R.drawable.bg_selected_bubble_2,
                    R.drawable.bg_selected_bubble_3,
                    R.drawable.bg_selected_bubble_4,
                    R.drawable.bg_selected_bubble_5
            };
            int[] rocketIds = {
                    R.drawable.bg_selected_rocket_1,
                    R.drawable.bg_selected_rocket_2,
                    R.drawable.bg_selected_rocket_3,
                    R.drawable.bg_selected_rocket_4,
                    R.drawable.bg_selected_rocket_5
            };

            // Fourteen buttons, each screenHeight/6 wide and screenHeight/3 tall, start at
            // translationY SCREEN_H, below the screen, and animate up to TARGET_Y.
            for (int i = 0; i < COUNT; i++) {
                final ImageButton btn = new ImageButton(ctx);
                // The returned variant picks one of the five images; the ternary below guards the
                // array index.
                final int colourIndex = LayoutUtils.pickVariant(i, btn, i, 5);
                // any other index falls back to the first image
                final int imgId = colourIndex >= 0 && colourIndex < 5
                        ? (isRocket ? rocketIds[colourIndex] : balloonIds[colourIndex])
                        : (isRocket ? rocketIds[0] : balloonIds[0]);
                btn.setImageDrawable(ContextCompat.getDrawable(ctx, imgId));

                btn.setOnClickListener(new LocoButtonClickListener(ctx, isRocket, btn));

                btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                // The view is attached to celebrationRoot inside this call, before its translation
                // is set.
                final int startX = LayoutUtils.bubbleTranslationX(SCREEN_W, -512,
                        LayoutUtils.addBubbleView(btn, new ViewGroup.LayoutParams(
                                ctx.screenHeight / 6, ctx.screenHeight / 3), celebrationRoot,
                                btn, 0),
                        256);
                final int randomRise = LayoutUtils.randomInRange(9000, 4000);
                btn.setTranslationX(startX);
                btn.setTranslationY(SCREEN_H);
                // Animates the Y value from the bottom edge to TARGET_Y; LocoBalloonUpdateListener
                // receives each value along with the button.
                ValueAnimator rise =
                        ValueAnimator.ofFloat(SCREEN_H, TARGET_Y);
                LayoutUtils.prepareAnimator(rise);
                rise.setStartDelay(LayoutUtils.applyTiming(rise, randomRise, 2000));
                rise.addUpdateListener(new LocoBalloonUpdateListener(ctx, btn, TARGET_Y));
                rise.start();
            }
        }
    }

    /**
     * Called after a match has advanced currentTarget. Once it reaches targets.size(), every
     * matchable target is done and the train slides out with last=true, from 0 to -screenWidth.
     */
    public static void checkRoundComplete(LocoGameActivity ctx) {
        if (ctx.currentTarget >= ctx.targets.size()) ctx.slideTrain(ctx.numbersLayout,2500,true,ctx.screenWidth,true);
    }
    /**
     * Builds the next round: it replaces targets with roundCount random numbers, centres the
     * target row, refreshes its adapter and slides the train in from the right.
     */
    public final void setupRound() {
        targets = new ArrayList<>();
        currentTarget = 1;
        roundCount++;

        // Add new number target
        for (int i = 0; i < roundCount; i++) {
            // Each target gets a random number; duplicates within a round are possible because
            // nothing filters them.
            int randomNumber = LayoutUtils.randomInRange(9,1);
            LocoNumberItem number = new LocoNumberItem(this, randomNumber);
            targets.add(number);
        }

        // Refresh train layout
        if (targetAdapter != null && targetRecycler != null) {
            // Target items are screenWidth/6 wide, so the row is centred by half the leftover
            // width. Example: a width of 1200 with 3 targets gives itemW 200, totalW 600 and
            // offset 300.
            int itemW = screenWidth / 6;
            int totalW = itemW * roundCount;
            int leftOffset = (screenWidth - totalW) / 2;
            targetRecycler.setTranslationX(leftOffset);
            // The adapter was created in onCreate before targets existed, so the list is handed to
            // it here on each round.
            targetAdapter.items = targets;
            targetAdapter.itemCount = targets != null && targets.size() > 0 ? targets.size() : 1;
            targetAdapter.notifyDataSetChanged();
        }

        // With first=true and last=false, slideTrain moves the train from screenWidth to 0 and
        // disables input meanwhile.
        slideTrain(numbersLayout,2500,true,screenWidth, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        Intent receivedIntent = getIntent();
        // Falls back to building the list from MainActivity.gameList below when the extra is
        // missing or empty.
        numbers = (ArrayList<QuizItem>) receivedIntent.getSerializableExtra("numbers");
        receivedIntent.getIntExtra("current_level_game", 0);
        receivedIntent.getBooleanExtra("isRandomizeItems", false);
        receivedIntent.getBooleanExtra("bought_by_iaps", false);

        setContentView(R.layout.activity_loco_game_easy);

        // Size of the screen - in pixels
        if (screenHeight <= 0 || screenWidth <= 0) {
            // Measures the display only when MainActivity did not supply positive sizes.
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = LayoutUtils.getDisplayMetrics(display);
            // Add desity (factor) for calculations
            density = getResources().getDisplayMetrics().density;
            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;
            LayoutUtils.getScreenSize(display, outMetrics);
        }

        mainLayout = findViewById(R.id.rl_main_loco);


        numbersLayout = findViewById(R.id.rl_loco_numbers);
        // The train strip spans the full width and is screenWidth/6 tall, matching one target
        // item's width.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) numbersLayout.getLayoutParams();
        param.width = screenWidth;
        param.height = screenWidth / 6;
        numbersLayout.setLayoutParams(param);

        btnQuit = findViewById(R.id.btn_quitGame);
        btnQuit.setOnClickListener(new LocoToggleClickListener(this));
        scaleFromCorner(btnQuit, 0.75f, 0.75f, 750);

        handGuide = findViewById(R.id.iv_hand_guide);
        // The timer fires first after 100 ms and then every 1000 ms.
        timer = new Timer();
        // onResume runs right after onCreate but sees a non-null timer, so this LocoTimerTask
        // schedule is kept. After an onPause, onResume schedules a fresh LocoTimerTask on a
        // new timer.
        timer.schedule(new LocoTimerTask(this), 100L,1000L);
        numbersRecycler = findViewById(R.id.recyclerView);
        ViewGroup.MarginLayoutParams numbersParams = (ViewGroup.MarginLayoutParams) numbersRecycler.getLayoutParams();
        // Side margins of one and a half item widths leave the middle half of the screen for the
        // 3-column grid. Example: a width of 1200 gives 200*3/2 = 300 px each side and a 600 px
        // grid.
        int polarMargins = screenWidth / 6 * 3 / 2;
        numbersParams.rightMargin = polarMargins;
        numbersParams.leftMargin = polarMargins;
        numbersRecycler.setLayoutParams(numbersParams);

        ///////////BUILD NUMBERS
        if (numbers == null || numbers.size() == 0) {
            // Keeps only items with rank 2, category "OneToTen" and type "correctNumber", and
            // clears selected on each one kept.
            numbers = new ArrayList<>();
            for(int i = 0; i < MainActivity.gameList.size(); i++) {
                QuizItem alphabetOrNumber = MainActivity.gameList.get(i);
                if (alphabetOrNumber != null) {
                    if ((null != alphabetOrNumber.category)) {
                        if (alphabetOrNumber.rank == 2) {
                            if (alphabetOrNumber.category.equals("OneToTen")) {
                                if (alphabetOrNumber.type.equals("correctNumber")) {
                                    alphabetOrNumber.selected = false;
                                    numbers.add(alphabetOrNumber);
                                }
                            }
                        }
                    }
                }
            }
        }
        //////////BUILD NUMBERS


        numbersAdapter = new LocoAdapter(numbers, this, screenHeight-screenWidth/6-(int) (5.0F * density),  density, MainActivity.lowMemory);
        // Height given to the grid is the screen height minus the train strip and 5 dp. Example:
        // 800 - 1200/6 - 5*2 = 590 px at density 2.
        numbersAdapter.listener = this;
        numbersRecycler.setItemAnimator(null);
        // Numerals grid has three columns; scrolling is off through the custom manager.
        LocoGameActivity.ScrollControlledGridLayoutManager layoutManager = new LocoGameActivity.ScrollControlledGridLayoutManager(this,3);
        numbersRecycler.setLayoutManager(layoutManager);
        numbersRecycler.setAdapter(numbersAdapter);

        targetRecycler = findViewById(R.id.rv_loco_numbers_target);
        // targets is still null here; setupRound below fills the adapter before any round is
        // shown.
        targetAdapter = new NumberTargetAdapter(targets, this, screenWidth/6, density);
        targetRecycler.setItemAnimator(null);
        // Six columns match the screenWidth/6 item width, so six targets fill the row exactly.
        LocoGameActivity.ScrollControlledGridLayoutManager targetLayoutManager = new LocoGameActivity.ScrollControlledGridLayoutManager(this, 6);
        targetRecycler.setLayoutManager(targetLayoutManager);
        targetRecycler.setAdapter(targetAdapter);


        // ————— Create first trail of puzzles ————
        setupRound();

        MainActivity.adShowCounter++;

    }

    @Override
    public void onDestroy() {
        // Cancels the timer and releases both players so no ticks or sounds outlive the activity.
        destroyed = true;
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }

        // Frees LayoutUtils resources before the superclass teardown.
        LayoutUtils.releaseResources();
        super.onDestroy();
    }


    /**
     * Moves a view with a TranslateAnimation whose end point is offset by half the view's size. It
     * first restores the view to visible, unselected and full scale, and resets the idle counter.
     */
    public static void slideOutView(
            final LocoGameActivity ctx, final View v,
            int duration, float fromX, float toX, float fromY, float toY) {
        ctx.idleTicks = 0;
        v.setSelected(false);
        v.setVisibility(View.VISIBLE);
        v.setScaleX(1f);
        v.setScaleY(1f);

        // Half of the measured size; it is zero if the view is not yet laid out, so the offset
        // then has no effect.
        int width = v.getWidth() / 2;
        int height = v.getHeight() / 2;

        // Move the view towards the given position
        TranslateAnimation anim = new TranslateAnimation(fromX, toX + width, fromY, toY + height);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        // Fill-after keeps the view drawn at its end point once the animation stops.
        anim.setFillAfter(true);
        anim.setAnimationListener(new LocoMoveAnimationListener(ctx, v));

        v.startAnimation(anim);
    }

    /**
     * Handles a tap on the numeral grid. A correct tap, equal to the current target's label while
     * that target is unmatched, lights the target and plays the phonic. Any other in-range tap
     * plays the wrong effect.
     */
    @Override
    public void onItemClick(View view, int index) {
        // Taps are dropped while the train moves, because slideTrain clears this flag.
        if(!inputEnabled) return;
        handGuide.clearAnimation();
        handGuide.setVisibility(View.INVISIBLE);
        // After the last target is matched, currentTarget equals targets.size(), so further taps
        // are ignored without any sound.
        boolean inBounds = (numbers != null ) && (numbers.size() > index ) && (targets != null) && (targets.size() > currentTarget);
        if (inBounds) {
            if (numbers.get(index).numeral.equals(targets.get(currentTarget).label)  && targets.get(currentTarget).enabled == false) {


                if (targetAdapter != null) {
                    // Only the changed item is rebound, not the whole row.
                    targets.get(currentTarget).enabled = true;
                    targetAdapter.items = targets;
                    targetAdapter.itemCount = targets != null && targets.size() > 0 ? targets.size() : 1;
                    targetAdapter.selectedIndex = currentTarget;
                    targetAdapter.notifyItemChanged(targetAdapter.selectedIndex);
                }

                ///////PLAY CORRECT NUMBER SOUND
                {

                    // The previous sound is released before a new one is created, so at most one
                    // soundPlayer plays.
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }
                    // The target advances with its sound; without one the round is checked at once.
                    currentTarget++;
                    // currentTarget has already moved on, so a fast second tap is compared with
                    // the next target even while this sound plays.
                    soundPlayer = MediaPlayer.create(this, numbers.get(index).phonicResId);
                    if(soundPlayer != null) {
                        soundPlayer.start();
                        idleTicks = 0;
                        soundPlayer.setOnCompletionListener(new LocoCompletionListener(this));
                    } else checkRoundComplete(this);
                }
            } else {


                // Wrong answers reuse effectPlayer, releasing the prior effect first.
                if (effectPlayer != null) {
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }
                effectPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
                if (effectPlayer != null) effectPlayer.start();
            }

        }
    }

    /**
     * Static wrappers let code holding the activity reference start its instance animations.
     */
    public static void startScaleFromCorner(LocoGameActivity ctx, View target, float endScaleX, float endScaleY, long durationMs) {
        ctx.scaleFromCorner(target, endScaleX, endScaleY, durationMs);
    }

    public static void startValueRange(LocoGameActivity ctx, View view, int duration, float startValue, float endValue) {
        ctx.animateValueRange(view, duration, startValue, endValue);
    }

    public static void startScaleView(LocoGameActivity ctx, View view, float endScaleX, float endScaleY, long durationMs) {
        ctx.scaleView(view, endScaleX, endScaleY, durationMs);
    }

    /**
     * Animates the view's scale; LocoHideAnimatorListener receives the animator's callbacks with
     * this view.
     */
    public final void scaleView(final View view,
                                final float endScaleX,
                                final float endScaleY,
                                final long durationMs) {
        view.animate()
                .scaleX(endScaleX)
                .scaleY(endScaleY)
                .setDuration(durationMs)
                .setListener(new LocoHideAnimatorListener(this, view))
                .start();
    }

    /**
     * Scales the view around a fixed pivot at 66 dp from the left and the top edge. Example:
     * density 2 gives a pivot of (132, 0) px.
     */
    public final void scaleFromCorner(final View target,
                                 final float endScaleX,
                                 final float endScaleY,
                                 final long durationMs) {
        target.setVisibility(View.VISIBLE);
        final float buttonWidth = 66;
        float pivotX = density*buttonWidth;
        float pivotY = 0;
        target.setPivotX(pivotX);
        target.setPivotY(pivotY);

        target.animate()
                .scaleX(endScaleX)
                .scaleY(endScaleY)
                .setDuration(durationMs)
                .start();
    }
    /**
     * Custom GridLayoutManager with optional scroll control.
     */
    private class ScrollControlledGridLayoutManager extends GridLayoutManager {
        /**
         * Nothing in this activity sets this to true, so both grids stay fixed.
         */
        public boolean scrollEnabled = false;

        public ScrollControlledGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollHorizontally() {
            // Return scrollEnabled flag to disable scrolling
            return scrollEnabled && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            // Return scrollEnabled flag to disable scrolling
            return scrollEnabled && super.canScrollVertically();
        }
    }




    /**
     * Stopping the timer and setting it to null lets onResume start a fresh one with zeroed idle
     * ticks.
     */
    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();  // Always call the superclass method first
        // A non-null timer means onCreate's timer is still running, so no second schedule is
        // added.
        if (timer == null) {
            idleTicks = 0;
            timer = new Timer();
            timer.schedule(new LocoTimerTask(this), 100L,1000L);
        }

        MainActivity.hideSystemUi(this);
    }

    /**
     * Animates a float from startValue to endValue with ease-in-out; LocoFloatAnimator gets each
     * update with the view.
     */
    public final void animateValueRange(final View view, int duration, float startValue, float endValue) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new LocoFloatAnimator(this, view));
        animator.start();
    }

    /**
     * Slides the train horizontally and plays the matching steam sound. Input and hints stay off
     * until LocoAnimationEndListener, given the last flag, runs at the end.
     */
    public final void slideTrain(
            final View train,
            int duration,
            boolean first,
            int width,
            boolean last) {

        inputEnabled = false;
        hintRunning = false; // stop the hand guide until the train finishes

        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        // Play sound
        soundPlayer = MediaPlayer.create(this, last ? R.raw.sound_steam_train_5 : R.raw.sound_steam_train_3);
        if (soundPlayer != null) soundPlayer.start();

        float fromX, toX;
        train.setVisibility(View.VISIBLE);

        // slide in from the side when not last, slide out to the side when last
        fromX = last ? 0f : first ? width : -width;
        // Combined with fromX: when not last, first gives width→0 and otherwise -width→0; when
        // last, first gives 0→-width and otherwise 0→width.
        toX = last ? first ? -width : width : 0f;

        TranslateAnimation anim =
                new TranslateAnimation(fromX, toX, 0f, 0f);
        anim.setDuration(duration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        train.startAnimation(anim);



        // The listener is attached right after startAnimation, which works because the animation
        // only begins on the next frame.
        anim.setAnimationListener(new LocoAnimationEndListener(this, last));
    }

}
