/*
 * Runs a drag-and-drop matching game in which the player drops picture tiles onto their matching
 * shadow tiles. onCreate copies quiz items from MainActivity.gameList, then calls prepareRound,
 * showPieces and showShadows in that order, because the two show methods read the pieces and
 * shadows lists that prepareRound fills. A piece and its shadow are paired by their shared
 * position field rather than by list order, since the shadows are shuffled. A java.util.Timer
 * ticks into the idle hint logic once a second; onPause stops it and onResume starts a new one.
 * The static access methods forward to instance helpers for callers that hold the activity.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;
import app.game.listeners.ShadowBalloonClickListener;
import app.game.listeners.ShadowCompletionListener;
import app.game.listeners.ShadowFloatAnimatorListener;
import app.game.listeners.ShadowPuzzleClickListener;
import app.game.listeners.ShadowPuzzleHideAnimationListener;
import app.game.listeners.ShadowPuzzlePointerTask;
import app.game.listeners.ShadowPuzzleTimerTask;
import app.game.listeners.ShadowPuzzleTranslationListener;
import app.game.model.QuizItem;
import app.game.views.PuzzleTile;
import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;
import java.util.Timer;

/**
 * Acts as the touch listener of every piece tile, so onTouch receives the down, move and up events
 * of whichever piece is being dragged.
 */
public class ShadowPuzzleGameActivity extends AppCompatActivity implements View.OnTouchListener {
    /**
     * Tiles of the current round. The list index equals each tile's position, which is set in
     * prepareRound and showPieces, and onTouch relies on this through pieces.get(position).
     */
    public ArrayList<PuzzleTile> pieces;
    /**
     * Shadow targets of the current round. showShadows shuffles this list, so a shadow must be
     * found by its position field and not by its index.
     */
    public ArrayList<PuzzleTile> shadows;
    public RelativeLayout mainLayout;
    public RelativeLayout shadowLayout;
    public RelativeLayout pieceLayout;
    /**
     * Counts successful drops over all rounds. Once it reaches maxCorrect, the snap test in
     * onTouch rejects every further drop.
     */
    public int correctCount = 0;
    /**
     * Tiles are square, with a side of screenHeight / rows. columns sets the width of the piece
     * strip and the spacing of the shadows. The bitmap sizes are the target sizes handed to
     * BitmapHelper.loadBitmap.
     */
    public int columns = 4, rows = 3, smallBitmapWidth = 128, smallBitmapHeight = 128, largeBitmapWidth = 256, largeBitmapHeight = 256;
    /**
     * onCreate overwrites this with 18 or 9, depending on the intent extra.
     */
    public int maxCorrect = 9; // Depends on IAPS
    /**
     * Copied from MainActivity when the activity is constructed; onCreate replaces both values
     * with the display metrics if either copy is not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public int piecesPerRound = 3;

    public boolean boughtByIaps;
    public boolean exiting;
    public int poppedCount;
    public ImageButton quitButton;
    public MediaPlayer soundPlayer, nextSoundPlayer;
    public int bitmapWidth, bitmapHeight;
    public boolean useSmallBitmaps;
    public ArrayList<QuizItem> items;
    /**
     * Indices into items used so far, with the current round's indices first. The list grows by
     * piecesPerRound each round.
     */
    public ArrayList<Integer> usedIndices;
    public ImageView handGuide;
    public Timer timer;
    /**
     * Starts at 1, so the first hint comes one tick earlier than the hints after a reset to 0.
     */
    public int idleSeconds;
    /**
     * Cleared while a piece is being dragged and set again on release, so no hint is posted in the
     * middle of a drag.
     */
    public boolean hintEnabled;
    /**
     * Distance from the finger to the tile's top-left margin at touch-down. Keeping it lets the
     * tile follow the finger without jumping its corner to the touch point.
     */
    public float touchOffsetX, touchOffsetY;

    public ShadowPuzzleGameActivity() {
        this.piecesPerRound = 3;
        this.boughtByIaps = false;
        this.exiting = false;
        this.poppedCount = 0;
        // Read from MainActivity's static field at construction, before onCreate runs.
        this.useSmallBitmaps = MainActivity.useSmallImages;
        this.idleSeconds = 1;
        this.hintEnabled = true;
    }

    // Counts idle timer ticks and shows the hand guide after a few of them
    public static void tickIdle(ShadowPuzzleGameActivity activity) {
        activity.idleSeconds++;
        // At one tick per second, the count climbs from 0 after a reset and reaches 5 on the fifth
        // tick, which triggers a hint and resets it. Starting from the constructor's 1, the first
        // hint comes after four ticks.
        if (activity.idleSeconds > 4) {
            activity.idleSeconds = 0;
            if (activity.hintEnabled) {
                // runOnUiThread runs the task on the main thread, whatever thread tickIdle is
                // called from.
                activity.runOnUiThread(new ShadowPuzzlePointerTask(activity));
            }
        }
    }

    /**
     * Returns true when no piece is still movable. A piece becomes unmovable only when onTouch
     * snaps it onto its shadow, and an empty list also gives true.
     */
    public static boolean allPiecesPlaced(ShadowPuzzleGameActivity activity) {
        Iterator<PuzzleTile> it = activity.pieces.iterator();
        while (it.hasNext()) {
            if (it.next().movable) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing extra counts as not purchased.
        boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);
        // A purchase doubles the number of correct drops the game allows, from 9 to 18.
        int limit = (boughtByIaps) ? 18 : 9;
        this.maxCorrect = limit;
        setContentView(R.layout.activity_shadow_puzzle_game);
        // This is a fallback for when MainActivity has not stored a screen size yet.
        if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0) {
            DisplayMetrics metrics = LayoutUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            this.screenHeight = metrics.heightPixels;
            this.screenWidth = metrics.widthPixels;
        }
        this.bitmapWidth = this.useSmallBitmaps ? this.smallBitmapWidth : this.largeBitmapWidth;
        this.bitmapHeight = this.useSmallBitmaps ? this.smallBitmapHeight : this.largeBitmapHeight;
        this.mainLayout = findViewById(R.id.mainLayout);
        this.pieceLayout = findViewById(R.id.layout);
        this.shadowLayout = findViewById(R.id.rl_wrapper_shadow);
        // Clears any children declared in the layout file, so only the generated tiles appear.
        this.pieceLayout.removeAllViews();
        this.shadowLayout.removeAllViews();
        this.quitButton = findViewById(R.id.btn_quitGame);
        this.quitButton.setOnClickListener(new ShadowPuzzleClickListener(this));
        this.handGuide = findViewById(R.id.iv_hand_guide);
        this.timer = new Timer();
        // The first tick runs after 100 ms and later ticks run every 1000 ms.
        this.timer.schedule(new ShadowPuzzleTimerTask(this), 100L, 1000L);
        this.items = new ArrayList<>();
        // Without a purchase at most 10 items are kept; with a purchase a third of the game list
        // is kept, for example 10 out of 30 entries.
        int itemLimit = !boughtByIaps ? 10 : MainActivity.gameList.size() / 3;
        int index = 0;
        // Copies entries in order until the list is exhausted or itemLimit items are kept. index
        // advances even when an entry is skipped.
        while (true) {
            if (index >= MainActivity.gameList.size()) {
                break;
            }
            QuizItem quizItem = MainActivity.gameList.get(index);
            if (this.items.size() > 0) {
                if (this.items.size() >= itemLimit) {
                    break;
                }
                // Only the entry directly before is compared, so a word repeated after a different
                // word is still kept. For example, A, A, B, A keeps A, B, A.
                if (!this.items.get(this.items.size() - 1).word.equals(quizItem.word)) {
                    this.items.add(new QuizItem(quizItem));
                }
            } else {
                this.items.add(new QuizItem(quizItem));
            }
            index++;
        }
        // prepareRound builds tiles only when items.size() is greater than maxCorrect. Without a
        // purchase this means 10 items against a limit of 9.
        prepareRound();
        showPieces();
        showShadows();
        MainActivity.adShowCounter++;
    }

    @Override
    public void onDestroy() {
        // Flag raised before teardown, so other code that reads exiting sees it during cleanup.
        this.exiting = true;
        // Cancel stops future ticks, purge drops cancelled tasks, and the null lets later checks
        // know there is no timer.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer.purge();
            this.timer = null;
        }
        // stop, reset and release free the native player; the null stops any later use of the
        // released player.
        if (this.soundPlayer != null) {
            this.soundPlayer.stop();
            this.soundPlayer.reset();
            this.soundPlayer.release();
            this.soundPlayer = null;
        }
        if (this.nextSoundPlayer != null) {
            this.nextSoundPlayer.stop();
            this.nextSoundPlayer.reset();
            this.nextSoundPlayer.release();
            this.nextSoundPlayer = null;
        }
        if (this.pieces != null && this.pieces.size() > 0) {
            Iterator<PuzzleTile> it = this.pieces.iterator();
            while (it.hasNext()) {
                ImageView piece = it.next();
                // The cast assumes a BitmapDrawable, which setImageBitmap in prepareRound
                // provides. The isRecycled check stops a bitmap from being recycled twice.
                if (piece != null && piece.getDrawable() != null && ((BitmapDrawable) piece.getDrawable()).getBitmap() != null && !((BitmapDrawable) piece.getDrawable()).getBitmap().isRecycled()) {
                    ((BitmapDrawable) piece.getDrawable()).getBitmap().recycle();
                }
            }
        }
        if (this.shadows != null && this.shadows.size() > 0) {
            Iterator<PuzzleTile> shadowIterator = this.shadows.iterator();
            while (shadowIterator.hasNext()) {
                ImageView shadow = shadowIterator.next();
                if (shadow != null && shadow.getDrawable() != null && ((BitmapDrawable) shadow.getDrawable()).getBitmap() != null && !((BitmapDrawable) shadow.getDrawable()).getBitmap().isRecycled()) {
                    ((BitmapDrawable) shadow.getDrawable()).getBitmap().recycle();
                }
            }
        }
        // Called after every tile bitmap has been recycled and before the framework teardown in
        // super.onDestroy.
        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * Stacks the pieces in a column, one tile height apart, centred in the first of the
     * columns-wide strips. With a 1920x1080 screen the tile is 1080/3 = 360, the strip is 1920/4 =
     * 480, the left margin is (480-360)/2 = 60, and the tops are 0, 360 and 720.
     */
    public final void showPieces() {
        for (int i = 0; i < this.pieces.size(); i++) {
            PuzzleTile puzzleTile = this.pieces.get(i);
            puzzleTile.movable = true;
            puzzleTile.position = i;
            puzzleTile.setOnTouchListener(this);
            // addView(View) gives the child default layout parameters from the RelativeLayout, so
            // the cast on the next line works only after this call.
            this.pieceLayout.addView(puzzleTile);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) puzzleTile.getLayoutParams();
            layoutParams.leftMargin = ((puzzleTile.areaWidth / this.columns) - puzzleTile.tileWidth) / 2;
            layoutParams.topMargin = i * puzzleTile.tileHeight;
            layoutParams.width = puzzleTile.tileWidth;
            layoutParams.height = puzzleTile.tileHeight;
            puzzleTile.setLayoutParams(layoutParams);
            // The duration is random, between 1000 and 1999 ms, so the pieces land at different
            // times.
            int duration = new Random().nextInt(1000) + 1000;
            // Each piece slides down by one tile height into its slot.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -puzzleTile.tileHeight, 0.0f);
            translateAnimation.setDuration(duration);
            translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            puzzleTile.startAnimation(translateAnimation);
        }
    }

    public final void showShadows() {
        if (this.shadows != null && this.shadows.size() > 0) {
            // Shuffling changes only the list order; each shadow's position field still names its
            // piece.
            Collections.shuffle(this.shadows);
            // One of the four arrangements is picked for the whole round.
            int layoutVariant = new Random().nextInt(4);
            int top = 0;
            // The offset is a quarter of a row height, for example 1080 / 3 / 2 / 2 = 90.
            int offset = this.screenHeight / this.rows / 2 / 2;
            for (int index = 0; index < this.shadows.size(); index++) {
                PuzzleTile puzzleTile = this.shadows.get(index);
                puzzleTile.movable = true;
                this.shadowLayout.addView(puzzleTile);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) puzzleTile.getLayoutParams();
                int left = 0;
                // One of four layouts for the shadows, each nudged by a small offset
                switch (layoutVariant) {
                    // Diagonal from top-left to bottom-right. With 1920x1080 and three tiles,
                    // index 0 sits at (90, 90), index 1 at (480, 360) and index 2 at (870, 630).
                    case 0:
                        left = (this.screenWidth * index) / this.columns;
                        top = (this.screenHeight * index) / this.rows;
                        if (index == 0) {
                            top += offset;
                            left += offset;
                            break;
                        } else if (index == 2) {
                            top -= offset;
                            left -= offset;
                            break;
                        } else {
                            break;
                        }
                    // Mirror of case 0: index 0 starts in the third column, so the diagonal runs
                    // from top-right to bottom-left. Index 0 sits at (870, 90).
                    case 1:
                        left = ((this.shadows.size() - index) - 1) * this.screenWidth / this.columns;
                        top = (this.screenHeight * index) / this.rows;
                        if (index == 0) {
                            top += offset;
                            left -= offset;
                            break;
                        } else if (index == 2) {
                            top -= offset;
                            left += offset;
                            break;
                        }
                        break;
                    // Zigzag with even indices at the top and odd indices two rows down. Evaluated
                    // left to right, index 1 gets 1080 / 3 * 2 = 720, then minus 90, which gives
                    // 630.
                    case 2:
                        left = (this.screenWidth * index) / this.columns;
                        top = (index % 2) * this.screenHeight / this.rows * 2;
                        if (index == 0) {
                            left += offset;
                            top += offset;
                            break;
                        } else if (index == 1) {
                            top -= offset;
                            break;
                        } else if (index == 2) {
                            top += offset * 2;
                            left -= offset;
                            break;
                        }
                        break;
                    // Opposite zigzag to case 2: even indices start two rows down. Index 0 sits at
                    // (90, 630), index 1 at (480, 90) and index 2 at (870, 540).
                    case 3:
                        left = (this.screenWidth * index) / this.columns;
                        top = (((index + 1) % 2) * (this.screenHeight / this.rows)) * 2;
                        if (index == 0) {
                            top -= offset;
                            left += offset;
                            break;
                        } else if (index == 1) {
                            top += offset;
                            break;
                        } else if (index == 2) {
                            top -= offset * 2;
                            left -= offset;
                            break;
                        }
                        break;
                }
                layoutParams.leftMargin = left;
                layoutParams.topMargin = top;
                layoutParams.width = puzzleTile.tileWidth;
                layoutParams.height = puzzleTile.tileHeight;
                puzzleTile.setLayoutParams(layoutParams);
                // Shadows grow from nothing to 2.5 times their layout size about the view centre.
                // This is the same scale onTouch gives a piece while it is held.
                puzzleTile.setScaleX(0.0f);
                puzzleTile.setScaleY(0.0f);
                puzzleTile.animate().scaleX(2.5f).scaleY(2.5f).setDuration(new Random().nextInt(1000) + 1000).start();
            }
        }
    }

    public final void prepareRound() {
        // Detaches the last round's tiles from their parents before new ones are built, so old
        // views do not pile up in the layouts.
        if (this.pieces != null && this.pieces.size() > 0) {
            Iterator<PuzzleTile> pieceIterator = this.pieces.iterator();
            while (pieceIterator.hasNext()) {
                PuzzleTile piece = pieceIterator.next();
                ViewGroup viewGroup = (ViewGroup) piece.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(piece);
                }
            }
        }
        if (this.shadows != null && this.shadows.size() > 0) {
            Iterator<PuzzleTile> shadowIterator = this.shadows.iterator();
            while (shadowIterator.hasNext()) {
                PuzzleTile shadow = shadowIterator.next();
                ViewGroup shadowParent = (ViewGroup) shadow.getParent();
                if (shadowParent != null) {
                    shadowParent.removeView(shadow);
                }
            }
        }
        // Stops once another round would go past maxCorrect. With a limit of 9 and 3 tiles per
        // round, the fourth call sees 9 + 3 > 9 and returns, leaving the lists unchanged and
        // playing no sound.
        if (this.usedIndices != null && this.usedIndices.size() + this.piecesPerRound > this.maxCorrect) {
            return;
        }
        // Because size > maxCorrect >= usedIndices.size() + count, at least count unused indices
        // exist, so the random loop below always ends.
        if (this.items != null && this.items.size() > this.maxCorrect) {
            int size = this.items.size();
            int count = this.piecesPerRound;
            ArrayList<Integer> previousIndices = this.usedIndices;
            ArrayList<Integer> newIndices = new ArrayList<>();
            // Pick items not shown in earlier rounds
            while (newIndices.size() < count) {
                int randomIndex = new Random().nextInt(size);
                if (!newIndices.contains(randomIndex) && (previousIndices == null || previousIndices.size() == 0 || !previousIndices.contains(randomIndex))) {
                    newIndices.add(randomIndex);
                }
            }
            // The new indices come first, so positions 0 to count-1 always refer to the current
            // round's items.
            if (previousIndices != null && previousIndices.size() > 0) {
                newIndices.addAll(previousIndices);
            }
            this.usedIndices = newIndices;
            // Clearing the selected flags here happens before any new tile is loaded.
            if (this.usedIndices != null && this.usedIndices.size() >= count) {
                Iterator<QuizItem> itemIterator = this.items.iterator();
                while (itemIterator.hasNext()) {
                    // Every item's selected flag is cleared at the start of each built round.
                    itemIterator.next().selected = false;
                }
                this.pieces = new ArrayList<>();
                this.shadows = new ArrayList<>();
                // The piece and the shadow for index i come from the same item and share itemIndex
                // and position. This shared position is how the two are matched later.
                for (int index = 0; index < count; index++) {
                    PuzzleTile piece = new PuzzleTile(getApplicationContext());
                    piece.setImageBitmap(BitmapHelper.loadBitmap(getResources(), this.items.get(this.usedIndices.get(index)).imageResId, this.bitmapWidth, this.bitmapHeight));
                    piece.areaWidth = this.screenWidth;
                    piece.areaHeight = this.screenHeight;
                    // Width also uses the screen height, which keeps the tile square.
                    piece.tileWidth = this.screenHeight / this.rows;
                    piece.tileHeight = this.screenHeight / this.rows;
                    piece.itemIndex = this.usedIndices.get(index);
                    piece.position = index;
                    this.pieces.add(piece);
                    PuzzleTile shadow = new PuzzleTile(getApplicationContext());
                    shadow.setImageBitmap(BitmapHelper.loadBitmap(getResources(), this.items.get(this.usedIndices.get(index)).shadowResId, this.bitmapWidth, this.bitmapHeight));
                    shadow.areaWidth = this.screenWidth;
                    shadow.areaHeight = this.screenHeight;
                    shadow.tileWidth = this.screenHeight / this.rows;
                    shadow.tileHeight = this.screenHeight / this.rows;
                    shadow.itemIndex = this.usedIndices.get(index);
                    shadow.position = index;
                    this.shadows.add(shadow);
                }
            }
        }
        // The previous round's cue is released before a new one is created. MediaPlayer.create
        // returns null when it fails, hence the check.
        if (this.nextSoundPlayer != null) {
            this.nextSoundPlayer.stop();
            this.nextSoundPlayer.release();
            this.nextSoundPlayer = null;
        }
        this.nextSoundPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (this.nextSoundPlayer != null) {
            this.nextSoundPlayer.start();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float rawX = motionEvent.getRawX();
        float rawY = motionEvent.getRawY();
        // The cast holds because showPieces registers this listener only on PuzzleTile views.
        PuzzleTile tile = (PuzzleTile) view;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Masking removes the pointer index bits, so the comparisons below work on multi-touch
        // events too.
        int action = motionEvent.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // A placed piece lets the touch through to a waiting piece beneath it.
            if (!tile.movable) {
                // Returning false refuses the gesture, so this tile gets no move or up events.
                return false;
            }
            this.touchOffsetX = rawX - layoutParams.leftMargin;
            this.touchOffsetY = rawY - layoutParams.topMargin;
            tile.bringToFront();
            // Stops any drop-in animation that is still running, so the grabbed tile stays where
            // it is drawn.
            if (this.pieces != null && this.pieces.size() > 0) {
                Iterator<PuzzleTile> it = this.pieces.iterator();
                while (it.hasNext()) {
                    it.next().clearAnimation();
                }
            }
            this.handGuide.clearAnimation();
            tile.setScaleX(2.5f);
            tile.setScaleY(2.5f);
            // Plays the item's phonic sound and releases any sound still playing first. The size
            // check keeps itemIndex within items.
            if (this.items != null && this.items.size() > tile.itemIndex) {
                if (this.soundPlayer != null) {
                    this.soundPlayer.stop();
                    this.soundPlayer.release();
                    this.soundPlayer = null;
                }
                this.soundPlayer = MediaPlayer.create(this, this.items.get(tile.itemIndex).phonicResId);
                if (this.soundPlayer != null) {
                    this.soundPlayer.start();
                }
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (!tile.movable) {
                return true;
            }
            this.hintEnabled = true;
            // Looks up the shadow by position because the shadows list is shuffled. If no shadow
            // is found, the helpers return -1.
            if (this.shadows != null && this.shadows.size() > tile.position) {
                PuzzleTile shadow = findByPosition(this.shadows, tile.position);
                int shadowX = getWindowX(shadow);
                int shadowY = getWindowY(shadow);
                int shadowWidth = getViewWidth(shadow);
                int shadowHeight = getViewHeight(shadow);
                // Snap the piece onto its shadow when dropped close enough
                if (this.correctCount < this.maxCorrect && layoutParams.leftMargin >= (shadowWidth / 4) + shadowX && layoutParams.leftMargin < ((shadowWidth * 5) / 4) + shadowX && layoutParams.topMargin >= (shadowHeight / 4) + shadowY && layoutParams.topMargin < ((shadowHeight * 5) / 4) + shadowY) {
                    // Places the piece three quarters of a tile past the shadow origin, for
                    // example 870 + 270 = 1140.
                    layoutParams.leftMargin = shadowX + ((tile.tileWidth / 4) * 3);
                    layoutParams.topMargin = shadowY + ((tile.tileHeight / 4) * 3);
                    tile.setLayoutParams(layoutParams);
                    tile.movable = false;
                    // The shadow disappears but keeps its layout space.
                    shadow.setVisibility(View.INVISIBLE);
                    // A short bounce of a quarter tile height marks the placement.
                    TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -(tile.tileHeight / 4), 0.0f);
                    translateAnimation.setDuration(1000);
                    translateAnimation.setInterpolator(new BounceInterpolator());
                    tile.startAnimation(translateAnimation);
                    // A placement counts as activity, so the idle hint countdown starts over.
                    this.idleSeconds = 0;
                    if (this.correctCount < this.maxCorrect) {
                        this.correctCount++;
                        if (this.soundPlayer != null) {
                            this.soundPlayer.stop();
                            this.soundPlayer.release();
                            this.soundPlayer = null;
                        }
                        this.soundPlayer = MediaPlayer.create(this, R.raw.effect_ting_ting);
                        if (this.soundPlayer != null) {
                            this.soundPlayer.start();
                            // The listener is attached after start and receives this activity.
                            this.soundPlayer.setOnCompletionListener(new ShadowCompletionListener(this));
                        }
                    }
                    return true;
                }
                // Missed drop: the piece goes back to its column slot at normal scale. The slot
                // uses the same formula as showPieces, and a wrong sound plays.
                tile.movable = true;
                int position = tile.position;
                PuzzleTile piece = this.pieces.get(position);
                piece.setScaleX(1.0f);
                piece.setScaleY(1.0f);
                RelativeLayout.LayoutParams pieceParams = (RelativeLayout.LayoutParams) piece.getLayoutParams();
                pieceParams.leftMargin = ((piece.areaWidth / this.columns) - piece.tileWidth) / 2;
                pieceParams.topMargin = position * piece.tileHeight;
                pieceParams.width = piece.tileWidth;
                pieceParams.height = piece.tileHeight;
                piece.setLayoutParams(pieceParams);
                if (this.soundPlayer != null) {
                    this.soundPlayer.stop();
                    this.soundPlayer.release();
                    this.soundPlayer = null;
                }
                this.soundPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
                if (this.soundPlayer != null) {
                    this.soundPlayer.start();
                }
            }
        } else if (action == MotionEvent.ACTION_MOVE) {
            if (!tile.movable) {
                return true;
            }
            this.hintEnabled = false;
            // Restores the held scale in case it was reset, for example by a missed drop.
            if (tile.getScaleX() < 2.5f || tile.getScaleY() < 2.5f) {
                tile.setScaleX(2.5f);
                tile.setScaleY(2.5f);
            }
            // Inside the allowed area, the tile's corner follows the finger minus the grab offset.
            if (rawX < (tile.areaWidth - tile.tileWidth) + this.touchOffsetX && rawY < (tile.areaHeight - tile.tileHeight) + this.touchOffsetY && rawX > this.touchOffsetX && rawY > this.touchOffsetY) {
                layoutParams.leftMargin = (int) (rawX - this.touchOffsetX);
                layoutParams.topMargin = (int) (rawY - this.touchOffsetY);
            } else {
                // Keep the dragged piece inside the screen edges
                if (rawX >= (tile.areaWidth - tile.tileWidth) + this.touchOffsetX) {
                    layoutParams.leftMargin = tile.areaWidth - tile.tileWidth;
                    layoutParams.topMargin = (int) (rawY - this.touchOffsetY);
                }
                if (rawY >= (tile.areaHeight - tile.tileHeight) + this.touchOffsetY) {
                    layoutParams.leftMargin = (int) (rawX - this.touchOffsetX);
                    layoutParams.topMargin = tile.areaHeight - tile.tileHeight;
                }
                // The left and top edges are tested against half a tile width and a full tile
                // height, not against the grab offsets.
                if (rawX <= tile.tileWidth / 2) {
                    layoutParams.leftMargin = 0;
                    layoutParams.topMargin = (int) (rawY - this.touchOffsetY);
                }
                if (rawY <= tile.tileHeight) {
                    layoutParams.leftMargin = (int) (rawX - this.touchOffsetX);
                    layoutParams.topMargin = 0;
                }
            }
            view.setLayoutParams(layoutParams);
        }
        return true;
    }

    /**
     * Any hint resets the idle counter. The same TranslateAnimation instance drives both the hand
     * and the target, so they move in step.
     */
    public static void animateHandGuide(ShadowPuzzleGameActivity activity, View view, View target, int duration, float fromX, float toX, float fromY, float toY) {
        activity.idleSeconds = 0;
        target.setScaleX(2.5f);
        target.setScaleY(2.5f);
        view.setSelected(true);
        view.setVisibility(View.VISIBLE);
        int width = view.getWidth() / 3;
        int height = view.getHeight() / 6;
        // The end point is moved back by a third of the hand's width and a sixth of its height.
        TranslateAnimation translateAnimation = new TranslateAnimation(fromX, toX - width, fromY, toY - height);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(duration);
        // With no fill-after, both views return to their layout positions when the animation ends.
        translateAnimation.setFillAfter(false);
        translateAnimation.setAnimationListener(new ShadowPuzzleHideAnimationListener(activity, target, view));
        view.startAnimation(translateAnimation);
        target.startAnimation(translateAnimation);
    }

    /**
     * Adds 14 rising buttons to the given layout and resets poppedCount. Each button shows a
     * rocket or a bubble according to the flag.
     */
    public static void launchBubbles(ShadowPuzzleGameActivity activity, boolean rockets, RelativeLayout relativeLayout) {
        activity.poppedCount = 0;
        int width = activity.screenWidth;
        int height = activity.screenHeight;
        for (int index = 0; index < 14; index++) {
            ImageButton imageButton = new ImageButton(activity);
            // The returned slot picks one of five drawables; any value outside 0 to 4 falls back
            // to the first image.
            int gridSlot = LayoutUtils.pickVariant(index, imageButton, index, 5);
            int drawableRes = R.drawable.bg_selected_bubble_1;
            if (rockets) {
                if (gridSlot == 0) {
                    drawableRes = R.drawable.bg_selected_rocket_1;
                } else if (gridSlot == 1) {
                    drawableRes = R.drawable.bg_selected_rocket_2;
                } else if (gridSlot == 2) {
                    drawableRes = R.drawable.bg_selected_rocket_3;
                } else if (gridSlot == 3) {
                    drawableRes = R.drawable.bg_selected_rocket_4;
                } else if (gridSlot == 4) {
                    drawableRes = R.drawable.bg_selected_rocket_5;
                } else {
                    drawableRes = R.drawable.bg_selected_rocket_1;
                }
            } else if (gridSlot == 0) {
                drawableRes = R.drawable.bg_selected_bubble_1;
            } else if (gridSlot == 1) {
                drawableRes = R.drawable.bg_selected_bubble_2;
            } else if (gridSlot == 2) {
                drawableRes = R.drawable.bg_selected_bubble_3;
            } else if (gridSlot == 3) {
                drawableRes = R.drawable.bg_selected_bubble_4;
            } else if (gridSlot == 4) {
                drawableRes = R.drawable.bg_selected_bubble_5;
            }
            imageButton.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, drawableRes));
            imageButton.setOnClickListener(new ShadowBalloonClickListener(activity, rockets, imageButton));
            imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each button is screenHeight/6 wide and screenHeight/3 tall. The returned value seeds
            // the horizontal offset on the next line.
            int seed = LayoutUtils.addBubbleView(imageButton, new ViewGroup.LayoutParams(activity.screenHeight / 6, activity.screenHeight / 3), relativeLayout, imageButton, 0);
            int horizontalOffset = LayoutUtils.bubbleTranslationX(width, -512, seed, 256);
            int randomDuration = LayoutUtils.randomInRange(9000, 4000);
            imageButton.setTranslationX(horizontalOffset);
            // Each button starts at the bottom edge. The animator runs from the screen height to
            // -300, which is past the top edge.
            imageButton.setTranslationY(height);
            ValueAnimator anim = ValueAnimator.ofFloat(height, -300.0f);
            LayoutUtils.prepareAnimator(anim);
            long startDelay = LayoutUtils.applyTiming(anim, randomDuration, 2000);
            anim.setStartDelay(startDelay);
            anim.addUpdateListener(new ShadowFloatAnimatorListener(activity, imageButton, -300));
            anim.start();
        }
    }

    /**
     * Each access method forwards one call or field read to the given activity and adds no logic
     * of its own.
     */
    public static int accessWindowX(ShadowPuzzleGameActivity activity, View view) {
        return activity.getWindowX(view);
    }

    public static PuzzleTile accessFindByPosition(ShadowPuzzleGameActivity activity, ArrayList list, int position) {
        return activity.findByPosition(list, position);
    }

    public static void accessAnimateValue(ShadowPuzzleGameActivity activity, View view, int duration, float from, float to) {
        activity.animateValue(view, duration, from, to);
    }

    public static int accessWindowY(ShadowPuzzleGameActivity activity, View view) {
        return activity.getWindowY(view);
    }

    public static int accessViewWidth(ShadowPuzzleGameActivity activity, View view) {
        return activity.getViewWidth(view);
    }

    /**
     * Subject to the same limit as prepareRound: it builds nothing once another round would go
     * past maxCorrect.
     */
    public static void accessPrepareRound(ShadowPuzzleGameActivity activity) {
        activity.prepareRound();
    }

    public static int accessViewHeight(ShadowPuzzleGameActivity activity, View view) {
        return activity.getViewHeight(view);
    }

    public static void accessShowPieces(ShadowPuzzleGameActivity activity) {
        activity.showPieces();
    }

    public static void accessShowShadows(ShadowPuzzleGameActivity activity) {
        activity.showShadows();
    }

    public static int accessMaxCorrect(ShadowPuzzleGameActivity activity) {
        return activity.maxCorrect;
    }

    /**
     * Returns -1 for a null view. A view that has not been laid out yet returns 0.
     */
    public final int getViewHeight(View view) {
        if (view != null) {
            return view.getHeight();
        }
        return -1;
    }

    /**
     * Linear search on the position field that returns the first match, or null if none matches.
     * It works on shuffled lists.
     */
    public final PuzzleTile findByPosition(ArrayList<PuzzleTile> tiles, int position) {
        Iterator<PuzzleTile> it = tiles.iterator();
        while (it.hasNext()) {
            PuzzleTile tile = it.next();
            if (tile.position == position) {
                return tile;
            }
        }
        return null;
    }

    /**
     * Animates from one value to the other over the given duration, easing in and out. Each frame
     * goes to a listener that holds this activity and the view.
     */
    public final void animateValue(View view, int duration, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ShadowPuzzleTranslationListener(this, view));
        animator.start();
    }

    public final int getViewWidth(View view) {
        if (view != null) {
            return view.getWidth();
        }
        return -1;
    }

    /**
     * Gives the view's x coordinate in window space, or -1 for null. onTouch compares layout
     * margins against this value.
     */
    public final int getWindowX(View view) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return location[0];
        }
        return -1;
    }

    public final int getWindowY(View view) {
        if (view != null) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            return location[1];
        }
        return -1;
    }

    @Override
    public void onBackPressed() {
        // The flag is set before the framework handles the back press.
        this.exiting = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // Stops idle ticks while the activity is hidden. A cancelled java.util.Timer cannot
        // schedule again, so onResume creates a new one.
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
        // After onCreate the timer already exists and is kept; a new one is made only after
        // onPause has cleared it. The idle count restarts from 0 at that point.
        if (this.timer == null) {
            this.idleSeconds = 0;
            this.timer = new Timer();
            this.timer.schedule(new ShadowPuzzleTimerTask(this), 100, 1000);
        }
        // Runs on every resume, so the system bars are hidden again after the user returns.
        MainActivity.hideSystemUi(this);
    }
}
