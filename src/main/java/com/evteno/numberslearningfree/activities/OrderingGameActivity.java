/*
 * Runs a drag-and-drop ordering game in which each round puts up to five picture tiles in a
 * shuffled tray row near the bottom of the screen, and the player drags each tile into the cell of
 * a five-column, three-row screen grid chosen by its answerId. onTouch drives the drag; on
 * release, either placeTile snaps the tile, counts it and removes it, or returnTile sends it back
 * to its tray spot with an error sound. onCreate builds up to ten QuizItems from
 * MainActivity.gameList, wires the five-span grid adapter, starts a one-second Timer for idle
 * hints, then calls newRound before scatterTiles, since scatterTiles lays out the tiles newRound
 * creates. When correctCount reaches targetCount, applause plays and fourteen rockets or bubbles
 * rise up the screen.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.game.listeners.OrderingFloatUpdateListener;
import app.game.listeners.OrderingQuitClickListener;
import app.game.listeners.OrderingHintRunnable;
import app.game.listeners.OrderingViewHideListener;
import app.game.listeners.OrderingBalloonClickListener;
import app.game.listeners.GuessingTargetYAnimListener;
import app.game.listeners.OrderingCompletionListener;
import app.game.listeners.OrderingGameTimerTask;
import app.adapters.OrderingListAdapter;
import app.game.model.QuizItem;
import app.game.views.PuzzleTile;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class OrderingGameActivity extends AppCompatActivity implements View.OnTouchListener  {

    public RelativeLayout mainLayout;
    public MediaPlayer soundPlayer;
    public MediaPlayer roundPlayer;
    public ImageButton quitButton;
    /**
     * Copied from MainActivity's static metrics when the activity is constructed; onCreate
     * measures the display itself only if either dimension is zero or negative.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public float density = MainActivity.screenDensity;

    /**
     * Set true once the activity is leaving, by onBackPressed or onDestroy.
     */
    public boolean destroyed = false;
    public boolean boughtByIaps = false;
    public Timer timer;
    /**
     * Idle count advanced by onTimerTick; reset when a hint fires, by animateHandGuide, by a
     * successful drop chime, and by onResume when it restarts the timer.
     */
    public int idleTicks = 0;
    /**
     * Cleared while a tile is being dragged and set again on release.
     */
    public boolean hintEnabled = true;

    public int bonusCount = 0;

    public RelativeLayout gameLayout;

    public ImageView handGuide;

    public RecyclerView recyclerView;
    public OrderingListAdapter adapter;

    //list of tiles
    public ArrayList<PuzzleTile> tiles;

    //offsets between the touch point and the tile margins
    public float xOffset;
    public float yOffset;

    /**
     * The QuizItems for this game, built in onCreate; answerIds and each tile's answerId index it
     * 1-based.
     */
    public ArrayList<QuizItem> items;

    /**
     * Distinct 1-based item indexes drawn by newRound, one per tile of the round.
     */
    public ArrayList<Integer> answerIds;
    /**
     * Counts successful drops; placeTile stops counting at targetCount, and hasTilesLeft then
     * rejects further drops.
     */
    public int correctCount = 0;
    public int targetCount = 14;
    /**
     * Starts at 1 so that the first newRound raises it to 2.
     */
    public int tileCount = 1;

    public OrderingGameActivity() {
    }

    //counts idle seconds and shows the hint after five of them
    public static void onTimerTick(OrderingGameActivity activity) {
        activity.idleTicks++;
        // idleTicks > 4 first holds on the fifth call since the last reset; the count restarts
        // whether or not the hint is allowed to run.
        if (activity.idleTicks > 4) {
            activity.idleTicks = 0;
            if (activity.hintEnabled) {
                // runOnUiThread keeps OrderingHintRunnable on the main thread even when this is
                // called from a Timer thread.
                activity.runOnUiThread(new OrderingHintRunnable(activity));
            }
        }
    }

    /**
     * True when no tile is still movable, including when tiles is empty; tiles must not be null.
     */
    public static boolean allTilesPlaced(OrderingGameActivity activity) {
        for (PuzzleTile tile : activity.tiles) {
            if (tile.movable) {
                return false;
            }
        }
        return true;
    }

    /**
     * Resets the idle count, shows the hand and slides it together with a tile from (fromX, fromY)
     * towards (toX, toY); the end point is pulled left by a third of the hand's width and up by a
     * sixth of its height, so a 90x120 hand ends 30 px left of and 20 px above the target.
     */
    public static void animateHandGuide(OrderingGameActivity activity, View handView, View tileView, int duration,
            float fromX, float toX, float fromY, float toY) {
        activity.idleTicks = 0;
        handView.setSelected(true);
        handView.setVisibility(View.VISIBLE);
        int offsetX = handView.getWidth() / 3;
        int offsetY = handView.getHeight() / 6;
        TranslateAnimation animation = new TranslateAnimation(fromX, toX - offsetX, fromY, toY - offsetY);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        // One animation object runs on both views, so they move with the same timing; with
        // fill-after off, both return to their layout positions when it ends, and
        // OrderingViewHideListener receives the hand view.
        animation.setFillAfter(false);
        animation.setAnimationListener(new OrderingViewHideListener(activity, handView));
        handView.startAnimation(animation);
        tileView.startAnimation(animation);
    }

    /**
     * View was touched
     *
     * @param view  View object that was touched
     * @param event Motion that was performed
     * @return boolean
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {

        //get motion point coordinates
        //getRawX and getRawY get coordinates on screen rather than in the view
        float screenX = event.getRawX();
        float screenY = event.getRawY();
        //get touched tile
        PuzzleTile touchTile = (PuzzleTile) view;
        //get layout parameters of touched item
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams)view.getLayoutParams();

        //get touch action
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // A tile that is no longer movable is ignored, but the event is still consumed by
            // returning true.
            case MotionEvent.ACTION_DOWN:
                //detect movable
                if (!touchTile.movable)
                    return true;

                //stop running animations
                handGuide.clearAnimation();
                // Clearing both animations stops any hand-guide slide in progress, so the drag
                // starts from the tile's laid-out margins.
                touchTile.clearAnimation();
                //set x and y offsets using current motion coordinates
                xOffset = screenX - params.leftMargin;
                yOffset = screenY - params.topMargin;
                // Enlarged while held; returnTile restores scale 1, and a placed tile is removed
                // from the layout instead.
                touchTile.setScaleX(1.5f);
                touchTile.setScaleY(1.5f);

                // Plays the spoken clip of the tile's item, answerId being a 1-based index into
                // items; any earlier clip is stopped and released first, so only one soundPlayer
                // exists at a time.
                if (items != null && items.size() > (touchTile.answerId-1)) {
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }
                    // MediaPlayer.create returns null when the player cannot be made, hence the
                    // null check before start.
                    soundPlayer = MediaPlayer.create(this, items.get(touchTile.answerId - 1).phonicResId);
                    if (soundPlayer != null)
                        soundPlayer.start();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                //move view

                if (!touchTile.movable)
                    return true;

                hintEnabled = false;

                int tileWidth = touchTile.tileWidth;
                int tileHeight = touchTile.tileHeight;
                int areaWidth = touchTile.areaWidth;
                int areaHeight = touchTile.areaHeight;

                // Inside the bounds the margin follows the finger minus the grab offset. Example:
                // area 1000 wide, tile 200, xOffset 50: the tile moves freely for screenX between
                // 50 and 850, and at 850 or more leftMargin is pinned to 800.
                if (screenX < (areaWidth-tileWidth) + xOffset &&
                        screenY < (areaHeight-tileHeight) + yOffset &&
                        screenX > xOffset &&
                        screenY > yOffset) {
                    params.leftMargin = (int) (screenX - xOffset);
                    params.topMargin = (int) (screenY - yOffset);
                } else {
                    // The edge checks run in order and each sets both margins, so when several
                    // apply, the later one wins and the top check has the final say. The left and
                    // top checks compare against tileWidth/2 and tileHeight, not the grab offsets,
                    // so a finger between those values leaves the margins unchanged for that
                    // event.
                    if (screenX >= (areaWidth-tileWidth) + xOffset) {
                        params.leftMargin = (areaWidth-tileWidth);
                        params.topMargin = (int) (screenY - yOffset);
                    }
                    if (screenY >= (areaHeight-tileHeight) + yOffset) {
                        params.leftMargin = (int) (screenX - xOffset);
                        params.topMargin = (areaHeight-tileHeight);
                    }
                    if (screenX <= (tileWidth/2)) {
                        params.leftMargin = 0;
                        params.topMargin = (int) (screenY - yOffset);
                    }
                    if (screenY <= (tileHeight)) {
                        params.leftMargin = (int) (screenX - xOffset);
                        params.topMargin = 0;
                    }
                }

                view.setLayoutParams(params);
                break;

            case MotionEvent.ACTION_UP:
                //if movable dropped in slot
                if (!touchTile.movable)
                    return true;

                hintEnabled = true;
                //get target coordinates
                int tileIndex = touchTile.answerId -1;
                // The slot for answerId n is cell n-1, filled row by row. Example: screen 1000x600
                // and answerId 7 give index 6, column 1 and row 1, so the slot spans x 200-399 and
                // y 200-399, and the drop counts only if the tile's centre lies inside it.
                int xPos = (tileIndex % 5) * (screenWidth / 5);
                int yPos = (tileIndex / 5) * (screenHeight / 3);
                //width of individual section
                int sectionWidth = screenWidth / 5;
                int sectionHeight = (screenHeight / 3);

                //detect tile centre inside the target section
                if (hasTilesLeft() && params.leftMargin+touchTile.tileWidth/2 >= xPos &&
                        params.leftMargin+touchTile.tileWidth/2 < xPos + sectionWidth &&
                        params.topMargin+touchTile.tileHeight/2 >= yPos &&
                        params.topMargin+touchTile.tileHeight/2 < yPos + sectionHeight) {
                    //snap to slot (set x and y coordinates)
                    params.leftMargin = xPos;
                    params.topMargin = yPos;
                    //set in place
                    view.setLayoutParams(params);
                    //increase number placed
                    touchTile.movable = false;
                    // Marked non-movable before placeTile, so any further touch on this tile is
                    // ignored.
                    placeTile(touchTile);
                }
                else {
                    //return tile to start position
                    touchTile.movable = true;
                    // position is the tile's index in the shuffled tiles list, set by
                    // scatterTiles, and returnTile uses it to find the tray spot.
                    returnTile(touchTile.position);
                }

                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Animates from the view's current scale to the given one, which is why scatterTiles sets
     * scale 0 first to make tiles grow in; a pivotOffset of zero or less leaves the pivot as it
     * was.
     */
    public final void scaleView(View view, float scaleX, float scaleY, long duration, float pivotOffset)
    {
        // When pivotOffset is positive, the pivot is 66 * pivotOffset pixels from the left at the top
        // edge. With density 2, that is x = 132.
        if (pivotOffset > 0) {
            view.setPivotX(66 * pivotOffset);
            view.setPivotY(0);
        }

        view.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .start();
    }

    /**
     * Runs a float from start to finish over animDuration milliseconds with ease-in-out, passing
     * each frame to an OrderingFloatUpdateListener bound to this activity and view.
     */
    public final void animateFloat(View view, int animDuration, float start, float finish)
    {
        ValueAnimator anim = ValueAnimator.ofFloat(start, finish);
        anim.setDuration(animDuration);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.addUpdateListener(new OrderingFloatUpdateListener(this, view));
        anim.start();
    }

    /**
     * Scores a correct drop: counts it, plays a chime, marks its item as no longer selected in the
     * grid adapter and detaches the tile. The drop that brings correctCount to targetCount also
     * plays applause and launches the reward buttons; calls after that change nothing.
     */
    public void placeTile(PuzzleTile dropTile) {

        if (correctCount < targetCount) {
            correctCount++;

            if (soundPlayer != null) {
                soundPlayer.stop();
                soundPlayer.release();
                soundPlayer = null;
            }
            soundPlayer = MediaPlayer.create(this, R.raw.effect_ting_ting);
            // idleTicks is reset and OrderingCompletionListener attached only when the chime
            // player was created.
            if (soundPlayer != null) {
                idleTicks = 0;
                soundPlayer.start();
                soundPlayer.setOnCompletionListener(new OrderingCompletionListener(this));
            }

            if (adapter != null && items != null && items.size() > (dropTile.answerId-1)) {
                items.get(dropTile.answerId - 1).selected = false;
                int position = dropTile.answerId - 1;
                adapter.items = items;
                // Only the dropped item's row is redrawn, as a range of one starting at its
                // 0-based position.
                adapter.notifyItemRangeChanged(position, 1);
                adapter.selectedPosition = position;
            }

            ViewGroup parent = (ViewGroup)dropTile.getParent();
            if (parent != null) {
                parent.removeView(dropTile);
            }

            if (correctCount >= targetCount) {

                if (roundPlayer != null) {
                    roundPlayer.stop();
                    roundPlayer.release();
                    roundPlayer = null;
                }

                roundPlayer = MediaPlayer.create(this, R.raw.main_claps);
                if (roundPlayer != null) {
                    roundPlayer.start();
                }

                //rockets or bubbles at random
                int bonusTarget = 2;
                Random rand = new Random();
                boolean rocket = (rand.nextInt(bonusTarget) % 2) == 0;

                // bonusCount restarts at zero for each celebration.
                bonusCount = 0;
                int duration;
                int targetX;
                int targetY = -300;
                // Each of the 14 buttons takes one of five images picked by
                // LayoutUtils.pickVariant; a variant outside 0 to 4 falls back to the first image
                // of the chosen kind.
                for (int j=0;j<14;j++) {
                    final ImageButton button = new ImageButton(OrderingGameActivity.this);
                    int resId = R.drawable.bg_selected_bubble_1;
                    int variant = LayoutUtils.pickVariant(j, button, j, 5);
                    //select bonus selectable
                    if (rocket) {
                        switch (variant) {
                            case 0:
                                resId = R.drawable.bg_selected_rocket_1;
                                break;
                            case 1:
                                resId = R.drawable.bg_selected_rocket_2;
                                break;
                            case 2:
                                resId = R.drawable.bg_selected_rocket_3;
                                break;
                            case 3:
                                resId = R.drawable.bg_selected_rocket_4;
                                break;
                            case 4:
                                resId = R.drawable.bg_selected_rocket_5;
                                break;
                            default:
                                resId = R.drawable.bg_selected_rocket_1;
                                break;
                        }
                    }
                    else {
                        switch (variant) {
                            case 0:
                                resId = R.drawable.bg_selected_bubble_1;
                                break;
                            case 1:
                                resId = R.drawable.bg_selected_bubble_2;
                                break;
                            case 2:
                                resId = R.drawable.bg_selected_bubble_3;
                                break;
                            case 3:
                                resId = R.drawable.bg_selected_bubble_4;
                                break;
                            case 4:
                                resId = R.drawable.bg_selected_bubble_5;
                                break;
                            default:
                                resId = R.drawable.bg_selected_bubble_1;
                                break;
                        }
                    }
                    button.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, resId));
                    button.setOnClickListener(new OrderingBalloonClickListener(this, rocket, button));
                    button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    // Each button is screenHeight/6 wide and screenHeight/3 tall, for example
                    // 100x200 on a screen 600 pixels high.
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenHeight/6, screenHeight/3);

                    int seed = LayoutUtils.addBubbleView(button, params, mainLayout, button, Color.TRANSPARENT);
                    targetX = LayoutUtils.bubbleTranslationX(screenWidth, -512, seed, 256);

                    duration = LayoutUtils.randomInRange(9000, 4000);

                    // Starts translated down by a full screen height, and the animator below moves
                    // its translationY up to targetY, -300.
                    button.setTranslationX(targetX);
                    button.setTranslationY(screenHeight);

                    final ValueAnimator animator = ValueAnimator.ofFloat(screenHeight, targetY);
                    LayoutUtils.prepareAnimator(animator);
                    animator.setStartDelay(LayoutUtils.applyTiming(animator, duration, 2000));
                    animator.addUpdateListener(new GuessingTargetYAnimListener(this, button, targetY));
                    animator.start();
                }

            }
        }
    }

    /**
     * Sends a rejected tile back to its tray spot: tileIndex is its index in the shuffled tiles
     * list, scale returns to 1 after the 1.5 set on touch-down, and the margins match those
     * scatterTiles gave it, with the top at two thirds of the screen height. An error sound
     * follows.
     */
    public void returnTile(int tileIndex) {

        PuzzleTile element = tiles.get(tileIndex);

        element.setScaleX(1.0f);
        element.setScaleY(1.0f);

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams)element.getLayoutParams();

        int xPos = tileIndex * screenWidth / 3;

        // Same centring as scatterTiles. Any tileCount outside 2 to 5 keeps the default of tileIndex *
        // screenWidth / 3.
        switch (tileCount) {
            case 2:
                xPos = (((screenWidth / 5) * 3) / 2) + ((screenWidth / 5) * tileIndex);
                break;
            case 3:
                xPos = ((screenWidth / 5) * tileIndex) + (screenWidth / 5);
                break;
            case 4:
                xPos = ((screenWidth / 5) * tileIndex) + (screenWidth / 5) / 2;
                break;
            case 5:
                xPos = (screenWidth / 5) * tileIndex;
                break;
        }

        int tileHeight = screenHeight / 3;
        params.leftMargin = xPos;
        params.topMargin = tileHeight * 2;

        element.setLayoutParams(params);

        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }
        soundPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
        if (soundPlayer != null)
            soundPlayer.start();
    }

    /**
     * Gate for accepting a drop in onTouch; false once targetCount drops have been counted.
     */
    public boolean hasTilesLeft() {
        return correctCount < targetCount;
    }

    /**
     * Lays out the tiles built by newRound, so newRound must run first: the list is shuffled, and
     * each tile is made movable, given its shuffled index as position, wired to onTouch and added
     * to gameLayout.
     */
    public final void scatterTiles() {
        //randomize tile list
        Collections.shuffle(tiles);

        //for each tile
        for (int i = 0; i < tiles.size(); i++) {
            //get the view
            PuzzleTile element = tiles.get(i);
            element.movable = true;
            element.position = i;
            //set ontouchlistener for touch events
            element.setOnTouchListener(this);
            //layout params
            gameLayout.addView(element);
            // Adding the view before reading its params lets RelativeLayout supply its own
            // LayoutParams when none are set, which the cast here needs.
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams)element.getLayoutParams();

            // position is the tile's position in the shuffled list, so the tray order differs
            // from the answer order. returnTile reads the list by this index.
            int xPos = (screenWidth / 5) * i;
            int yPos = screenHeight / 3;

            switch (tileCount) {
                case 2:
                    // Centres a row of tileCount tiles, each screenWidth/5 wide. With width 1000 and
                    // tileCount 2, the tiles start at 300 and 500 and span 300 to 700. tileCount 3
                    // starts at 200, tileCount 4 at 100, and tileCount 5 at 0. returnTile repeats these
                    // formulas, so change both together.
                    xPos = (((screenWidth / 5) * 3) / 2) + ((screenWidth / 5) * i);
                    break;
                case 3:
                    xPos = ((screenWidth / 5) * i) + (screenWidth / 5);
                    break;
                case 4:
                    xPos = ((screenWidth / 5) * i) + (screenWidth / 5) / 2;
                    break;
                case 5:
                    xPos = (screenWidth / 5) * i;
                    break;
            }

            params.leftMargin = xPos;
            // Doubling a third of the screen height places every tray tile at two thirds of the
            // way down, the bottom grid row.
            params.topMargin = yPos * 2;
            params.width = element.tileWidth;
            params.height = element.tileHeight;
            //set layout params to view
            element.setLayoutParams(params);

            // Tiles start at scale 0 and grow to full size over a random 1000 to 1999 ms each, so
            // they appear at different times.
            element.setScaleX(0);
            element.setScaleY(0);

            scaleView(element, 1.0f, 1.0f, new Random().nextInt(1000) + 1000, 0);
        }
    }

    public final void newRound() {
        // The tile count cycles 2, 3, 4, 5, then back to 2. Since tileCount starts at 1, the first
        // round has 2 tiles.
        tileCount++;
        if (tileCount > 5) {
            tileCount = 2;
        }

        answerIds = new ArrayList<Integer>();
        // The loop keeps drawing until tileCount distinct numbers are collected. Each one is a 1-based
        // index into items and becomes a tile's answerId.
        while (answerIds.size() < tileCount) {
            int num = LayoutUtils.randomInRange(10, 1);

            if (!answerIds.contains(num)) {
                answerIds.add(num);
            }
        }

        // The previous round's tiles are detached from their parent before the list is replaced.
        if (tiles != null && tiles.size() > 0) {
            for (PuzzleTile element : tiles) {
                ViewGroup parent = (ViewGroup)element.getParent();
                if (parent != null) {
                    parent.removeView(element);
                }
            }
        }

        tiles = new ArrayList<PuzzleTile>();

        // Tiles are built only when items holds at least ten entries; otherwise tiles stays empty,
        // the adapter is not refreshed and no sound plays.
        if (items != null && items.size() > 9 && answerIds != null && answerIds.size() >= tileCount) {
            for (QuizItem item : items) {
                // Every item is unselected first and each item used by a tile is selected again,
                // so the adapter marks just this round's answers.
                item.selected = false;
            }

            for (int j = 0; j < tileCount; j++) {

                PuzzleTile element = new PuzzleTile(getApplicationContext());

                //if right photo is available
                if (items.size() > answerIds.get(j)-1) {
                    QuizItem item = items.get(answerIds.get(j) - 1);
                    Bitmap tileBmp = BitmapHelper.loadBitmap(getResources(), item.imageResId, 100, 100);
                    //add to tile thumb view
                    element.setImageBitmap(tileBmp);
                    // Each tile is one fifth of the screen wide and one third high, the size of
                    // one grid cell, with the whole screen as its drag area.
                    element.areaWidth = screenWidth;
                    element.areaHeight = screenHeight;
                    element.tileWidth = screenWidth / 5;
                    element.tileHeight = screenHeight / 3;
                    // Provisional; scatterTiles overwrites position after shuffling.
                    element.position = j;
                    element.answerId = answerIds.get(j);

                    //add to list of tiles
                    tiles.add(element);
                    item.selected = true;

                }
            }

            if (adapter != null) {
                adapter.items = items;
                adapter.notifyDataSetChanged();
            }

            if (roundPlayer != null) {
                roundPlayer.stop();
                roundPlayer.release();
                roundPlayer = null;
            }

            roundPlayer = MediaPlayer.create(this, R.raw.effect_next);
            if (roundPlayer != null) {
                roundPlayer.start();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);

        setContentView(R.layout.activity_ordering_game);

        // Measures the display directly when MainActivity's static metrics are not both positive.
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = LayoutUtils.getDisplayMetrics(display);
            density = getResources().getDisplayMetrics().density;

            Point size = LayoutUtils.getScreenSize(display, displayMetrics);
            screenHeight = size.y;
            screenWidth = size.x;
        }

        items = new ArrayList<QuizItem>();
        int startIndex = 0;
        if (boughtByIaps) {
            // For iap buyers the run of items starts at a random multiple of 3. Example: a
            // gameList of 60 gives nextInt(11), so startIndex is one of 0, 3, up to 30. The bound
            // is size/3 - 9, so a list shorter than 30 makes nextInt throw
            // IllegalArgumentException.
            startIndex = (new Random().nextInt((MainActivity.gameList.size() / 3) - 10 + 1)) * 3;
        }
        // Collects at most ten items, each added as new QuizItem(item); an item whose word equals
        // that of the last one collected is skipped, so only back-to-back repeats are dropped.
        // newRound needs all ten for a round to get tiles.
        for (int i=startIndex;i<MainActivity.gameList.size(); i++) {
            QuizItem item = MainActivity.gameList.get(i);
            if (items.size() > 0) {
                if (items.size() >= 10) {
                    break;
                }
                if (items.get(items.size() - 1).word.equals(item.word)) {
                    continue;
                }
                items.add(new QuizItem(item));
            } else {
                items.add(new QuizItem(item));
            }
        }

        mainLayout = findViewById(R.id.mainLayout);
        gameLayout = findViewById(R.id.layout);
        recyclerView = findViewById(R.id.recyclerView);
        adapter = new OrderingListAdapter(items, this, screenHeight);
        // With no item animator, notify calls redraw rows without change animations; the five-span
        // grid is scroll-locked.
        recyclerView.setItemAnimator(null);
        ScrollLockLayoutManager layoutManager = new ScrollLockLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // gameLayout starts empty so that scatterTiles adds only this round's tiles.
        gameLayout.removeAllViews();

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new OrderingQuitClickListener(this));

        // The quit button shrinks to 0.75 over 750 ms, pivoting at 66 * density pixels from its
        // left edge.
        scaleView(quitButton, 0.75f, 0.75f, 750, density);

        handGuide = findViewById(R.id.iv_hand_guide);

        timer = new Timer();
        // First tick after 100 ms, then one per second.
        timer.schedule(new OrderingGameTimerTask(this), 100, 1000);

        newRound();
        scatterTiles();


        // Counts this game's opening in MainActivity's ad counter.
        MainActivity.adShowCounter++;
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate's timer is still set on the first resume, so a new one is made only after
        // onPause has cancelled and cleared it; idleTicks restarts with it.
        if (timer == null) {
            idleTicks = 0;

            timer = new Timer();
            timer.schedule(new OrderingGameTimerTask(this), 100, 1000);
        }

        MainActivity.updateScreenMetrics(this);
    }

    @Override
    public void onPause() {
        // Cancelling and nulling the timer stops idle ticks while paused and tells onResume to
        // start a new one.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Marks the activity as leaving before the default back handling runs.
        destroyed = true;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {

        destroyed = true;

        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }

        // Each player is stopped, reset and released, and its field is cleared.
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }

        if (roundPlayer != null) {
            roundPlayer.stop();
            roundPlayer.reset();
            roundPlayer.release();
            roundPlayer = null;
        }

        if (tiles != null && tiles.size() > 0) {
            for (PuzzleTile element : tiles) {
                // Bitmaps are recycled only when a tile has a drawable whose bitmap exists and is
                // not yet recycled; the cast requires each tile's drawable to be a BitmapDrawable.
                if (element != null &&
                    element.getDrawable() != null &&
                    ((BitmapDrawable)element.getDrawable()).getBitmap() != null &&
                    !((BitmapDrawable)element.getDrawable()).getBitmap().isRecycled()) {
                    ((BitmapDrawable)element.getDrawable()).getBitmap().recycle();
                }
            }
        }


        LayoutUtils.releaseResources();

        super.onDestroy();
    }

    //grid layout manager whose scrolling stays off unless scrollEnabled is set
    private class ScrollLockLayoutManager extends GridLayoutManager
    {
        /**
         * Defaults to false, and while it stays false both can-scroll overrides return false.
         */
        public boolean scrollEnabled = false;

        public ScrollLockLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollHorizontally() {
            // Scrolling needs both this flag and the base class; a GridLayoutManager made from
            // only a context and a span count is vertical, so only vertical scrolling can be
            // turned on.
            return scrollEnabled && super.canScrollHorizontally();
        }

        @Override
        public boolean canScrollVertically() {
            return scrollEnabled && super.canScrollVertically();
        }
    }
}
