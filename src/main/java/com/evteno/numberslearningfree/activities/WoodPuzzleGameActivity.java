/*
 * Runs a matching puzzle in which a loose piece showing one item's image is dragged onto the board
 * square tagged with that item's index in numbers. onCreate chooses the item list, the layout and
 * the piece count. loadRound fills two or three board pieces with shadow images and gives squares
 * and pieces matching index tags. SlotDragListener passes drops to applyDrop, which compares tags,
 * swaps in the full image on a match and posts a task one second later. showNextRoundOrCelebrate
 * either moves roundIndex on or, after the last item, plays claps and floats ten rocket or bubble
 * buttons up the screen.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import app.game.listeners.WoodMoveTask;
import app.game.listeners.WoodStartClickListener;
import app.game.listeners.WoodPuzzleStartTask;
import app.game.listeners.WoodPuzzleButtonClickListener;
import app.game.listeners.WoodPuzzleRocketClickListener;
import app.game.listeners.WoodPuzzleMoveListener;
import app.game.listeners.WoodPuzzleTranslationListener;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.views.MatchSquareLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class WoodPuzzleGameActivity extends AppCompatActivity {

    public final String logTag = WoodPuzzleGameActivity.class.getSimpleName();
    public RelativeLayout matchedGameLayout;
    public MatchSquareLayoutView boardSquare1;
    public MatchSquareLayoutView boardSquare2;
    public MatchSquareLayoutView boardSquare3;
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView unmatchedImageView1;
    public ImageButton quitButton;

    /**
     * Items for the game. roundIndex, selectedIndices and every view tag are positions in this
     * list, so its order fixes the order of the rounds.
     */
    public ArrayList<QuizItem> numbers;
    /**
     * Set true by ACTION_DRAG_ENTERED and false by ACTION_DRAG_EXITED on a square, so a drop is
     * applied only if the finger last entered a square without leaving it.
     */
    public boolean dropAllowed = true;
    /**
     * Reset to 0 when the celebration buttons are created.
     */
    public int clickCount = 0;
    /**
     * Index in numbers of the correct item for the current round.
     */
    public int roundIndex = 0;
    /**
     * Any value above 0 selects the three-piece layout and a second wrong piece, and needs at
     * least three items.
     */
    public int level = 0;
    public int numberOfPieces = 2;
    /**
     * Holds at most one item or effect sound. Each new sound stops and releases the previous one
     * before creating its own player.
     */
    public MediaPlayer soundPlayer;
    public MediaPlayer clapPlayer;
    /**
     * Set true when the celebration starts. After that, touching a board piece no longer plays its
     * sound.
     */
    public boolean animating = false;
    /**
     * True until the first touch on any piece. While it is true, loadRound starts the shake and
     * zoom hints.
     */
    public boolean hintActive = true;
    /**
     * Set by onDestroy so that showNextRoundOrCelebrate does nothing once the activity is going
     * away.
     */
    public boolean finished = false;
    /**
     * Indices into numbers for the board pieces, shuffled. Position 0, 1 and 2 belong to
     * boardSquare1/imageView1, boardSquare2/imageView2 and boardSquare3/imageView3.
     */
    public ArrayList<Integer> selectedIndices;
    public boolean randomizeItems = false;

    // Moves on to the next round, or starts the rocket/bubble celebration once all numbers are done.
    public static void showNextRoundOrCelebrate(WoodPuzzleGameActivity activity) {
        // After onDestroy, or with no items, neither a new round nor the celebration starts.
        if (activity.finished || activity.numbers == null) {
            return;
        }
        // With 4 items and roundIndex 2, the index moves to 3 and one more round loads. At
        // roundIndex 3, 3 + 1 is not below 4, so the celebration runs instead.
        if (activity.roundIndex + 1 < activity.numbers.size()) {
            activity.roundIndex++;
            // The bound is exclusive in randomExcluding, so wrong pieces come from any index of
            // the list. With 5 items they come from 0..4.
            activity.loadRound(activity.roundIndex, activity.numbers.size());
            return;
        }

        // Any earlier clap player is released before a new one is created, so only one is held.
        if (activity.clapPlayer != null) {
            activity.clapPlayer.stop();
            activity.clapPlayer.release();
            activity.clapPlayer = null;
        }
        activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_claps);
        if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) {
            activity.clapPlayer.start();
        }

        // nextInt(2) gives 0 or 1, so rockets and bubbles each have an even chance.
        boolean rockets = new Random().nextInt(2) % 2 == 0;
        RelativeLayout layout = activity.matchedGameLayout;
        // animating silences piece sounds from now on.
        activity.animating = true;
        activity.clickCount = 0;
        Point screenSize = LayoutUtils.getScreenSize(activity.getWindowManager().getDefaultDisplay());
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;
        // Ten buttons are created, each with its own image, click listener and upward animation.
        for (int i = 0; i < 10; i++) {
            ImageButton button = new ImageButton(activity);
            int variant = LayoutUtils.pickVariant(i, button, i, 5);
            int drawableId;
            View.OnClickListener clickListener;
            if (rockets) {
                // For rockets, any variant other than 1 to 4, including 0, falls back to the first
                // rocket image.
                if (variant == 1) {
                    drawableId = R.drawable.bg_selected_rocket_2;
                } else if (variant == 2) {
                    drawableId = R.drawable.bg_selected_rocket_3;
                } else if (variant == 3) {
                    drawableId = R.drawable.bg_selected_rocket_4;
                } else if (variant == 4) {
                    drawableId = R.drawable.bg_selected_rocket_5;
                } else {
                    drawableId = R.drawable.bg_selected_rocket_1;
                }
                clickListener = new WoodPuzzleRocketClickListener(activity, button);
            } else {
                // For bubbles, variants 0 to 3 pick images 1 to 4, and anything else picks the
                // fifth.
                if (variant == 0) {
                    drawableId = R.drawable.bg_selected_bubble_1;
                } else if (variant == 1) {
                    drawableId = R.drawable.bg_selected_bubble_2;
                } else if (variant == 2) {
                    drawableId = R.drawable.bg_selected_bubble_3;
                } else if (variant == 3) {
                    drawableId = R.drawable.bg_selected_bubble_4;
                } else {
                    drawableId = R.drawable.bg_selected_bubble_5;
                }
                clickListener = new WoodPuzzleButtonClickListener(activity, button);
            }
            button.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, drawableId));
            button.setOnClickListener(clickListener);
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Fixed size of 250 by 350 pixels, with the image centred inside it.
            button.setLayoutParams(new ViewGroup.LayoutParams(250, 350));
            layout.addView(button);
            button.setBackgroundColor(Color.TRANSPARENT);
            // The same x is passed as start and end, so each button rises straight up. It travels
            // from the screen height to -300, past the top edge, over a time given by
            // randomInRange(7000, 3000).
            int startX = LayoutUtils.bubbleTranslationX(screenWidth, -512, new Random(), 256);
            activity.animateSlide(button, LayoutUtils.randomInRange(7000, 3000), true, startX, startX, screenHeight, -300);
        }
    }

    /**
     * Static forwarders that pass each call to the instance method of the same name on the given
     * activity.
     */
    public static void loadRound(WoodPuzzleGameActivity self, int correctNumberIndex, int numbersCount) {
        self.loadRound(correctNumberIndex, numbersCount);
    }

    public static void animateFloat(WoodPuzzleGameActivity self, View view, int duration, boolean reverseY,
            float startValue, float endValue, float y, float finalY) {
        self.animateFloat(view, duration, reverseY, startValue, endValue, y, finalY);
    }

    public static void applyDrop(WoodPuzzleGameActivity self, MatchSquareLayoutView dropTarget, View droppedPiece) {
        self.applyDrop(dropTarget, droppedPiece);
    }

    public static boolean isDragUnsuccessful(WoodPuzzleGameActivity self, DragEvent dragEvent) {
        return self.isDragUnsuccessful(dragEvent);
    }

    /**
     * Touch handler for pieces. An index of 0 or more is a board piece's position in numbers and
     * only plays a sound. -1 marks the loose piece, which starts a drag.
     */
    protected class PieceTouchListener implements View.OnTouchListener {

        public int index = 0;

        public PieceTouchListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            boolean dragStarted = false;
            int action = motionEvent.getAction();

            // Only ACTION_DOWN is handled. Every other action returns false.
            if (action == MotionEvent.ACTION_DOWN) {

                // The first touch of the game stops all hint animations and turns the hints off
                // for later rounds.
                if (hintActive) {
                    hintActive = false;
                    boardSquare1.clearAnimation();
                    boardSquare2.clearAnimation();
                    if (boardSquare3 != null) boardSquare3.clearAnimation();
                    unmatchedImageView1.clearAnimation();
                }

                if (index > -1) {
                    if (soundPlayer != null) {
                        soundPlayer.stop();
                        soundPlayer.release();
                        soundPlayer = null;
                    }
                    // The item's phonicResId is used as the raw resource for its sound.
                    soundPlayer = MediaPlayer.create(WoodPuzzleGameActivity.this, numbers.get(index).phonicResId);
                    if (soundPlayer != null && !soundPlayer.isPlaying()) {
                        // The player is still created while the celebration runs, but it is
                        // started only when animating is false.
                        if (!animating) {
                            soundPlayer.start();
                        }
                    }

                    Animation buttonZoomOut = AnimationUtils.loadAnimation(WoodPuzzleGameActivity.this, R.anim.zoom_out_short);
                    view.startAnimation(buttonZoomOut);

                } else {
                    // The dragged view itself is passed as the local state, and SlotDragListener
                    // reads it back with getLocalState.
                    ClipData data = ClipData.newPlainText("zzz", "zzz");
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
                    view.startDrag(data, shadowBuilder, view, 0);
                    dragStarted = true;
                }

            }
            // true is returned only when a drag was started, so touches on board pieces are not
            // consumed.
            return dragStarted;
        }
    }

    /**
     * Drag listener placed on each board square. It turns drops into applyDrop calls and makes the
     * dragged view visible again.
     */
    protected class SlotDragListener implements View.OnDragListener {

        public SlotDragListener() {}

        @Override
        public boolean onDrag(View v, DragEvent e) {
            int action = e.getAction();
            View draggableItem = (View) e.getLocalState();
            switch (action) {
                case DragEvent.ACTION_DROP:
                    // A drop counts only if dropAllowed is still true from the last
                    // ACTION_DRAG_ENTERED.
                    if (dropAllowed) {
                        applyDrop((MatchSquareLayoutView) v, draggableItem);
                        if (draggableItem != null) {
                            draggableItem.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.d(logTag, "Action is DragEvent.ACTION_DROP");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    dropAllowed = true;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_ENTERED");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    dropAllowed = false;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");
                    break;
                // When the drag ends without an accepted drop, the dragged piece is shown again.
                case DragEvent.ACTION_DRAG_ENDED:
                    if (isDragUnsuccessful(e)) {
                        if (draggableItem != null) {
                            draggableItem.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_LOCATION");
                    break;
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_STARTED");
                    break;
                default:
                    Log.d(logTag, "Action is DragEvent.NOTHING_TO_DO");
                    break;
            }
            // Returning true for every event, including ACTION_DRAG_STARTED, keeps the square
            // receiving the later events of the drag.
            return true;
        }

    }

    /**
     * Reads the item list, level and shuffle flag from the intent. It then chooses the layout that
     * matches the level, or calls finish when there are too few items.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent mIntent = getIntent();
        numbers = (ArrayList<QuizItem>) mIntent.getSerializableExtra("numbers");
        level = mIntent.getIntExtra("current_level_game", 0);
        randomizeItems = mIntent.getBooleanExtra("isRandomizeItems", false);
        mIntent.getBooleanExtra("bought_by_iaps", false);

        // A round needs one correct item plus one wrong item, or two wrong items when level is
        // above 0. That means 2 or 3 distinct items.
        int requiredNumberOfItems;
        if (level > 0) {
            requiredNumberOfItems = 3;
        } else {
            requiredNumberOfItems = 2;
        }

        // When the intent brings no items, the list is built from MainActivity.gameList. Only
        // entries with a category, rank 2 and type "correctNumber" are kept, and they are
        // shuffled.
        if (numbers == null || numbers.size() == 0) {
            numbers = new ArrayList<QuizItem>();
            for (int i = 0; i < MainActivity.gameList.size(); i++) {
                QuizItem q = MainActivity.gameList.get(i);
                if (q != null && q.category != null) {
                    if (q.rank == 2 && q.type.equals("correctNumber")) {
                        numbers.add(q);
                    }
                }

            }
            Collections.shuffle(numbers);
        }


        // With too few distinct items, randomExcluding could not find enough wrong indices, so the
        // activity closes.
        if (numbers == null || numbers.size() < requiredNumberOfItems) {
            finish();
        } else {
           
            if (level > 0) {
                numberOfPieces = 3;
                setContentView(R.layout.activity_wood_puzzle_game);
            }  else {
                numberOfPieces = 2;
                setContentView(R.layout.activity_wood_puzzle_game_easy);
            }

            // The list is shuffled again here, on top of the fallback shuffle, when the intent
            // asks for it.
            if (randomizeItems) {
                Collections.shuffle(numbers);
            }

            matchedGameLayout = findViewById(R.id.rl_matchedGame);
            imageView1 = findViewById(R.id.imgView_1);
            imageView2 = findViewById(R.id.imgView_2);
            imageView3 = findViewById(R.id.imgView_3);
            unmatchedImageView1 = findViewById(R.id.imgView_unMatched_1);
            boardSquare1 = findViewById(R.id.cChessBoardSquare1);
            boardSquare1.setOnDragListener(new SlotDragListener());
            boardSquare2 = findViewById(R.id.cChessBoardSquare2);
            boardSquare2.setOnDragListener(new SlotDragListener());
            // boardSquare3 is checked for null because the layout may not contain it. It gets a
            // drag listener only when it exists.
            boardSquare3 = findViewById(R.id.cChessBoardSquare3);
            if (boardSquare3 != null) {
                boardSquare3.setOnDragListener(new SlotDragListener());
            }

            // WoodMoveTask is posted to run 100 ms after onCreate.
            new Handler().postDelayed(new WoodMoveTask(this), 100);

            quitButton = findViewById(R.id.btn_quitGame);
            quitButton.setOnClickListener(new WoodStartClickListener(this));
        }

    }


    @Override
    public void onDestroy() {
        // Setting finished first stops showNextRoundOrCelebrate from starting anything during
        // teardown.
        finished = true;
        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.reset();
            soundPlayer.release();
            soundPlayer = null;
        }
        if (clapPlayer != null) {
            clapPlayer.stop();
            clapPlayer.reset();
            clapPlayer.release();
            clapPlayer = null;
        }

        // setImageBitmap wraps the bitmap in a BitmapDrawable, which is why the cast works. The
        // drawable's callback is cleared and the field is nulled only when a drawable is set and
        // its bitmap is not recycled.
        if (imageView1 != null && imageView1.getDrawable() != null && !((BitmapDrawable) imageView1.getDrawable()).getBitmap().isRecycled()) {
            imageView1.getDrawable().setCallback(null);
            imageView1 = null;
        }

        if (imageView2 != null && imageView2.getDrawable() != null && !((BitmapDrawable) imageView2.getDrawable()).getBitmap().isRecycled()) {
            imageView2.getDrawable().setCallback(null);
            imageView2 = null;
        }

        if (imageView3 != null && imageView3.getDrawable() != null && !((BitmapDrawable) imageView3.getDrawable()).getBitmap().isRecycled()) {
            imageView3.getDrawable().setCallback(null);
            imageView3 = null;
        }

        if (unmatchedImageView1 != null && unmatchedImageView1.getDrawable() != null && !((BitmapDrawable) unmatchedImageView1.getDrawable()).getBitmap().isRecycled()) {
            unmatchedImageView1.getDrawable().setCallback(null);
            unmatchedImageView1 = null;
        }

        LayoutUtils.releaseResources();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The fullscreen flag is set again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Random value in [min, max) that is not one of ignoreVals.
    public final int randomExcluding(int[] ignoreVals, int min, int max) {
        Random r = new Random();
        // nextInt(max - min) + min gives values from min to max - 1, and max - min must be
        // positive. With min 0 and max 3, the result is 0, 1 or 2.
        int ret = r.nextInt(max - min) + min;
        if (ignoreVals != null && ignoreVals.length > 0) {
            boolean skipVal = false;
            // On any match the value is drawn again, and the whole ignore list is checked again.
            // With ignoreVals {2} in [0, 3), a draw of 2 is redrawn until 0 or 1 comes up. The
            // loop only ends if the range holds at least one value outside ignoreVals.
            do {
                for (int ignore : ignoreVals) {
                    if (ignore == ret) {
                        skipVal = true;
                        ret = r.nextInt(max - min) + min;
                        break;
                    } else {
                        skipVal = false;
                    }
                }
            } while (skipVal);
        }
        return ret;
    }

    /**
     * Sets up one round for the item at correctNumberIndex. It adds one or two wrong indices,
     * gives the board pieces shadow images and touch listeners, makes the loose piece, tags
     * squares and pieces, starts the hints and plays the next-round effect.
     */
    public final void loadRound(int correctNumberIndex, int numbersCount) {
        int wrongNumberIndex_1 = randomExcluding(new int[] { correctNumberIndex }, 0, numbersCount);

        selectedIndices = new ArrayList<Integer>();
        selectedIndices.add(correctNumberIndex);
        selectedIndices.add(wrongNumberIndex_1);

        // A second wrong index is drawn only above level 0, and it excludes both indices chosen
        // before it.
        if (level > 0) {
            int wrongNumberIndex_2 = randomExcluding(new int[] { correctNumberIndex, wrongNumberIndex_1 }, 0, numbersCount);
            selectedIndices.add(wrongNumberIndex_2);
        }

        // Shuffling puts the correct item on a random square. With indices [4, 1] and correct 4,
        // it may end up on boardSquare2.
        Collections.shuffle(selectedIndices);

        // The third piece is filled only when imageView3 exists. In that case selectedIndices must
        // hold a third entry, which the level > 0 branch adds.
        if (imageView3 != null) {
            imageView3.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(selectedIndices.get(2)).shadowResId, 256, 256));
            imageView3.setAlpha(1.0f);
            imageView3.setOnTouchListener(new PieceTouchListener(selectedIndices.get(2)));
        }

        imageView1.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(selectedIndices.get(0)).shadowResId, 256, 256));
        imageView1.setAlpha(1.0f);
        imageView1.setOnTouchListener(new PieceTouchListener(selectedIndices.get(0)));

        imageView2.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(selectedIndices.get(1)).shadowResId, 256, 256));
        imageView2.setAlpha(1.0f);
        imageView2.setOnTouchListener(new PieceTouchListener(selectedIndices.get(1)));


        // The loose piece shows the correct item's altImageResId image, and its tag is the correct index.
        unmatchedImageView1.setOnTouchListener(new PieceTouchListener(-1));
        unmatchedImageView1.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(correctNumberIndex).altImageResId, 256, 256));
        unmatchedImageView1.setAlpha(1.0f);
        unmatchedImageView1.setTag(correctNumberIndex);

        // The hints run only until the first touch clears hintActive. They point at the board
        // square that takes the loose piece.
        if (hintActive) {
            Animation scaleZoomRepeatAnim = AnimationUtils.loadAnimation(this, R.anim.shake_repeat);
            unmatchedImageView1.startAnimation(scaleZoomRepeatAnim);
        }

        // Each square and the image piece at the same position get the same numbers index as their
        // tag. applyDrop matches on these tags.
        int tag_0 = selectedIndices.get(0);
        boardSquare1.setTag(tag_0);
        imageView1.setTag(tag_0);

        if (hintActive) {
            Animation scaleZoomRepeatAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_max);
            // The correct index's position in selectedIndices picks the square to zoom. With two
            // pieces that position is 0 or 1, so the null third square is never picked.
            new View[] { boardSquare1, boardSquare2, boardSquare3 }[selectedIndices.indexOf(correctNumberIndex)].startAnimation(scaleZoomRepeatAnim);
        }

        int tag_1 = selectedIndices.get(1);
        boardSquare2.setTag(tag_1);
        imageView2.setTag(tag_1);

        // The third square's tag also reads selectedIndices.get(2), so it needs a third entry
        // whenever that square exists.
        if (boardSquare3 != null) {
            int tag_2 = selectedIndices.get(2);
            boardSquare3.setTag(tag_2);
        }

        if (imageView3 != null) {
            int tag = selectedIndices.get(2);
            imageView3.setTag(tag);
        }

        if (soundPlayer != null) {
            soundPlayer.stop();
            soundPlayer.release();
            soundPlayer = null;
        }

        // Any item sound still playing is released, and the next-round effect plays.
        soundPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (soundPlayer != null && !soundPlayer.isPlaying()) {
            soundPlayer.start();
        }

    }

    /**
     * Decides whether sourceView was dropped on the square with the same tag. On a match it shows
     * the square's last child, swaps the matching piece to its full image, hides the source and
     * schedules the next step. It always plays the dropped item's sound.
     */
    public final void applyDrop(MatchSquareLayoutView target, View sourceView) {

        // The defaults -1 and -2 differ from each other and from every real index, so a missing
        // target or source can never match.
        int targetTag = -1;
        int sourceTag = -2;
        if (target != null) {
            targetTag = (Integer) target.getTag();
        }

        if (sourceView != null) {
            sourceTag = (Integer) sourceView.getTag();
        }

        // alpha 1.0 means the piece has not been placed yet. A successful drop sets it to 0, so
        // the same piece cannot match twice.
        if (targetTag > -1 && targetTag == sourceTag && sourceView.getAlpha() == 1.0f) {

            // The square's last child is made visible and opaque as the placed piece, but only if
            // the square has any children.
            int childTargetCount = target.getChildCount();
            if (childTargetCount > 0) {
                target.getChildAt(childTargetCount - 1).setVisibility(View.VISIBLE);
                target.getChildAt(childTargetCount - 1).setAlpha(1.0f);
                Animation scaleZoomOutAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_out_short);
                target.startAnimation(scaleZoomOutAnim);
            }

            int imageView1Tag = -1;
            if (imageView1 != null) {
                imageView1Tag = (Integer) imageView1.getTag();
            }
            // The board piece with the same tag switches from its shadowResId image to its altImageResId
            // image.
            if (imageView1Tag >= 0 && imageView1Tag == targetTag) {
                imageView1.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(targetTag).altImageResId, 256, 256));
            } else {
                int imageView2Tag = -1;
                if (imageView2 != null) {
                    imageView2Tag = (Integer) imageView2.getTag();
                }
                if (imageView2Tag >= 0 && imageView2Tag == targetTag) {
                    imageView2.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(targetTag).altImageResId, 256, 256));
                } else {
                    int imageView3Tag = -1;
                    if (imageView3 != null) {
                        imageView3Tag = (Integer) imageView3.getTag();
                    }
                    if (imageView3Tag >= 0 && imageView3Tag == targetTag) {
                        imageView3.setImageBitmap(BitmapHelper.loadBitmap(getResources(), numbers.get(targetTag).altImageResId, 256, 256));
                    }
                }
            }

            // The loose piece is hidden and loses its touch listener, so it cannot be dragged
            // again this round.
            sourceView.setAlpha(0.0f);
            sourceView.setOnTouchListener(null);

            // WoodPuzzleStartTask is posted to run one second later, giving the swap and zoom time
            // to show.
            new Handler().postDelayed(new WoodPuzzleStartTask(this), 1000);

        }

        // This runs on wrong drops too. Dropping the loose piece, tagged with the correct index,
        // on any square plays the correct item's sound.
        if (sourceTag > -1) {
            if (soundPlayer != null) {
                soundPlayer.stop();
                soundPlayer.release();
                soundPlayer = null;
            }

            soundPlayer = MediaPlayer.create(this, numbers.get(sourceTag).phonicResId);
            if (soundPlayer != null && !soundPlayer.isPlaying()) {
                soundPlayer.start();
            }
        }
    }

    /**
     * Wraps DragEvent.getResult. A false result means no listener accepted the drop.
     */
    public final boolean isDragUnsuccessful(DragEvent e) {
        return e.getResult() == false;
    }

    /**
     * Drives values from y to finalY over the given duration. Each frame goes to a
     * WoodPuzzleTranslationListener for the view.
     */
    public final void animateFloat(final View view, int duration, boolean reverseY, float startValue, float endValue, float y, float finalY) {
        ValueAnimator anim = ValueAnimator.ofFloat(y, finalY);
        anim.setDuration(duration);
        anim.addUpdateListener(new WoodPuzzleTranslationListener(this, view));

        anim.start();
    }

    /**
     * Moves the view's x to startValue, then runs values from y to finalY through a
     * WoodPuzzleMoveListener that is also given finalY. The celebration buttons use this to rise
     * from the bottom edge.
     */
    public final void animateSlide(final View view, int duration, boolean reverseY, int startValue, int endValue, int y, int finalY) {
        // This x move runs through the view's own animator, separately from the y animator created
        // below.
        view.animate().translationX(startValue).start();
        ValueAnimator anim = ValueAnimator.ofFloat(y, finalY);
        LayoutUtils.prepareAnimator(anim);
        anim.setDuration(duration);
        anim.addUpdateListener(new WoodPuzzleMoveListener(this, view, finalY));

        anim.start();

    }

}
