/*
 * Runs a drag-and-drop number pattern game. Each round, setupRound takes two unused words from
 * numberWords, gathers their rank-2 quiz items from MainActivity.gameList, and repeats them into
 * an alternating pattern across five or seven squares with one image made transparent. It then
 * loads the tiles to drag. DragStartListener starts a drag from a tile, DragHoverListener forwards
 * the drop to checkMatch, and a correct drop reveals the gap and posts PatternGameDelayedStarter.
 * Once fewer than two words remain, setupRound instead fills the screen with ten clickable rockets
 * or bubbles and plays claps. selectedWords, dropAccepted and isFinished carry state across rounds
 * and callbacks.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.game.listeners.ItemOrderComparator;
import app.game.listeners.PatternStartRunnable;
import app.game.listeners.PatternSlideClickListener;
import app.game.listeners.PatternGameDelayedStarter;
import app.game.listeners.PatternBalloonClickListener;
import app.game.listeners.PatternButtonClickListener;
import app.game.listeners.PatternFallListener;
import app.game.listeners.PatternTranslationListener;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.views.MatchSquareLayoutView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Random;

public class PatternGameActivity extends AppCompatActivity {

    /**
     * Tag for the drag-event log lines written by DragHoverListener.
     */
    public final String logTag = PatternGameActivity.class.getSimpleName();
    /**
     * Pattern slot images, one per square; the one at the round's empty position is set to alpha 0
     * and is the gap a correct drop is meant to reveal.
     */
    public ImageView image1;
    public ImageView image2;
    public ImageView image3;
    public ImageView image4;
    public ImageView image5;
    public ImageView image6;
    public ImageView image7;
    /**
     * Draggable answer tiles: the first two show firstWord and secondWord as digit drawables, and
     * the third, when the layout has it, shows the picture of patternItems entry 2.
     */
    public ImageView unmatchedImage1;
    public ImageView unmatchedImage2;
    public ImageView unmatchedImage3;
    public RelativeLayout matchGameLayout;
    /**
     * Drop targets, each tagged with the word of its pattern entry so checkMatch can compare it to
     * the dropped tile's tag; the sixth and seventh may be absent from the inflated layout and are
     * null-checked wherever they are used.
     */
    public MatchSquareLayoutView squareLayout1,squareLayout2,squareLayout3,squareLayout4,squareLayout5,squareLayout6,squareLayout7;
    /**
     * Holds at most one effect sound at a time: setupRound and checkMatch stop and release the
     * previous player before creating the next, and onDestroy frees the last one.
     */
    public MediaPlayer  effectPlayer;
    public MediaPlayer clapPlayer;
    public ImageButton quitButton;
    /**
     * Pool of fourteen words that rounds draw from; the first round shuffles it in place and later
     * rounds walk it in that shuffled order, so its order is part of the game state.
     */
    public final ArrayList<String> numberWords = new ArrayList<String>(Arrays.asList("One", "Two", "Three","Four","Five","Six","Seven","Eight","Nine","Ten","Eleven","Twelve","Thirteen","Fourteen"));
    public ArrayList<QuizItem> patternItems;
    /**
     * Words of the current round; an empty value after selection means the pool ran out and
     * switches setupRound to the celebration.
     */
    public String firstWord = "One", secondWord = "Two";
    /**
     * Every word used so far in this game; null or empty means no round has been built yet, which
     * is what makes setupRound shuffle and pick fresh.
     */
    public ArrayList<String> selectedWords;
    /**
     * One flag shared by all squares' listeners: any square's ENTERED sets it, any square's EXITED
     * clears it, and a drop is handled only while it is set.
     */
    public boolean dropAccepted = true;
    /**
     * Reset to 0 each time a celebration begins.
     */
    public int spawnCount = 0;
    /**
     * Level read from the intent; any value above 0 selects seven slots, otherwise five.
     */
    public int currentLevel = 0;
    /**
     * Sets the random range for the gap position and decides whether the reversed pattern is
     * allowed (only with 7).
     */
    public int choiceCount = 5;
    /**
     * Set only in onDestroy, so refreshIfActive stops rebuilding rounds once the activity is
     * destroyed.
     */
    public boolean isFinished = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent gameIntent = getIntent();
        // Unchecked cast of the extra; setupRound replaces this list with a new one whenever it
        // builds a round.
        patternItems = (ArrayList<QuizItem>) gameIntent.getSerializableExtra("days");

        currentLevel = gameIntent.getIntExtra("current_level_game", 0);
        gameIntent.getBooleanExtra("bought_by_iaps",false);



        // The level picks both the layout and the slot count, so choiceCount always matches the
        // number of squares the chosen layout is expected to hold.
        if (currentLevel > 0) {
            choiceCount = 7;
            setContentView(R.layout.activity_pattern_game);
        } else {
            choiceCount = 5;
            setContentView(R.layout.activity_pattern_game_easy);
        }

        matchGameLayout = findViewById(R.id.rl_matchedGame);

        image1 = findViewById(R.id.imgView_1);
        image2 = findViewById(R.id.imgView_2);
        image3 = findViewById(R.id.imgView_3);
        image4 = findViewById(R.id.imgView_4);
        image5 = findViewById(R.id.imgView_5);
        image6 = findViewById(R.id.imgView_6);
        image7 = findViewById(R.id.imgView_7);

        unmatchedImage1 = findViewById(R.id.imgView_unMatched_1);
        unmatchedImage2 = findViewById(R.id.imgView_unMatched_2);
        unmatchedImage3 = findViewById(R.id.imgView_unMatched_3);

        // Each square gets its own listener instance, but all of them read and write the
        // activity's dropAccepted flag.
        squareLayout1 = findViewById(R.id.cChessBoardSquare1);
        squareLayout1.setOnDragListener(new DragHoverListener());
        squareLayout2 = findViewById(R.id.cChessBoardSquare2);
        squareLayout2.setOnDragListener(new DragHoverListener());
        squareLayout3 = findViewById(R.id.cChessBoardSquare3);
        squareLayout3.setOnDragListener(new DragHoverListener());
        squareLayout4 = findViewById(R.id.cChessBoardSquare4);
        squareLayout4.setOnDragListener(new DragHoverListener());
        squareLayout5 = findViewById(R.id.cChessBoardSquare5);
        squareLayout5.setOnDragListener(new DragHoverListener());
        squareLayout6 = findViewById(R.id.cChessBoardSquare6);
        squareLayout7 = findViewById(R.id.cChessBoardSquare7);

        if (squareLayout6 != null) {
            squareLayout6.setOnDragListener(new DragHoverListener());
        }
        if (squareLayout7 != null) {
            squareLayout7.setOnDragListener(new DragHoverListener());
        }

        // The first round is not built inline; PatternStartRunnable is posted to the main thread's
        // handler and runs 100 ms after onCreate.
        new android.os.Handler().postDelayed(
                new PatternStartRunnable(this), 100);

        quitButton =  findViewById(R.id.btn_quitGame);
        // The quit button's behaviour lives in PatternSlideClickListener, which receives the
        // activity.
        quitButton.setOnClickListener(new PatternSlideClickListener(this));

    }

    // Entry points used by the listener classes outside this activity
    public static void startRound(final PatternGameActivity activity) {
        // Builds a round unconditionally, even after onDestroy; refreshIfActive is the variant
        // guarded by isFinished.
        activity.setupRound();
    }


    public static void refreshIfActive(final PatternGameActivity activity) {
        // Skips the rebuild once onDestroy has set isFinished, so a callback arriving late does
        // not touch released views and players.
        if (!activity.isFinished) {
            activity.setupRound();
        }
    }

    public static void animateViewFloat(final PatternGameActivity activity, final View view,
                                         final int duration, final boolean repeat,
                                         final float offsetX, final float offsetY,
                                         final float start, final float end) {
        // Static forwarder so listener classes holding only the activity can start animateFloat.
        activity.animateFloat(view, duration, repeat, offsetX, offsetY, start, end);
    }



    public static void handleDrop(final PatternGameActivity activity,
                                   final MatchSquareLayoutView square, final View piece) {
        // Called from DragHoverListener on an accepted drop; square is the drop target and piece
        // is the tile carried as the drag's local state.
        activity.checkMatch(square, piece);
    }

    public static boolean checkDragRejected(final PatternGameActivity activity, final DragEvent dragEvent) {
        // Static forwarder used on ACTION_DRAG_ENDED to decide whether the dragged tile must be
        // shown again.
        return activity.isDragRejected(dragEvent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set first so any refreshIfActive that runs after this point does nothing.
        isFinished = true;
        // setupRound flags the shared items as selected; clearing every flag and re-sorting
        // MainActivity.gameList with ItemOrderComparator hands the shared list back without this
        // game's marks.
        for (final QuizItem model : MainActivity.gameList) {
            model.selected = false;
        }
        Collections.sort(MainActivity.gameList, new ItemOrderComparator(this));

        // Each player is stopped, reset, released and nulled so no later call can use a released
        // player.
        if(effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }
        if(clapPlayer != null) {
            clapPlayer.stop();
            clapPlayer.reset();
            clapPlayer.release();
            clapPlayer = null;
        }

        // An image view is unhooked only when its drawable holds a bitmap that is not recycled;
        // the cast relies on the drawable being the BitmapDrawable that setImageBitmap creates,
        // and the field is nulled only in that case.
        if(image1 != null && image1.getDrawable() != null) {
            if(!((BitmapDrawable) image1.getDrawable()).getBitmap().isRecycled()) {
                image1.getDrawable().setCallback(null);
                image1 = null;
            }
        }
        if(image2 != null && image2.getDrawable() != null) {
            if(!((BitmapDrawable) image2.getDrawable()).getBitmap().isRecycled()) {
                image2.getDrawable().setCallback(null);
                image2 = null;
            }
        }
        if(image3 != null && image3.getDrawable() != null) {
            if(!((BitmapDrawable) image3.getDrawable()).getBitmap().isRecycled()) {
                image3.getDrawable().setCallback(null);
                image3 = null;
            }
        }
        if(image4 != null && image4.getDrawable() != null) {
            if(!((BitmapDrawable) image4.getDrawable()).getBitmap().isRecycled()) {
                image4.getDrawable().setCallback(null);
                image4 = null;
            }
        }
        if(image5 != null && image5.getDrawable() != null) {
            if(!((BitmapDrawable) image5.getDrawable()).getBitmap().isRecycled()) {
                image5.getDrawable().setCallback(null);
                image5 = null;
            }
        }
        if(image6 != null && image6.getDrawable() != null) {
            if(!((BitmapDrawable) image6.getDrawable()).getBitmap().isRecycled()) {
                image6.getDrawable().setCallback(null);
                image6 = null;
            }
        }
        if(image7 != null && image7.getDrawable() != null) {
            if(!((BitmapDrawable) image7.getDrawable()).getBitmap().isRecycled()) {
                image7.getDrawable().setCallback(null);
                image7 = null;
            }
        }




        // The tiles follow the same rule as the pattern images: callback cleared and field nulled
        // only for a live bitmap.
        if(unmatchedImage1 != null && unmatchedImage1.getDrawable() != null) {
            if(!((BitmapDrawable) unmatchedImage1.getDrawable()).getBitmap().isRecycled()) {
                unmatchedImage1.getDrawable().setCallback(null);
                unmatchedImage1 = null;
            }
        }
        if(unmatchedImage2 != null && unmatchedImage2.getDrawable() != null) {
            if(!((BitmapDrawable) unmatchedImage2.getDrawable()).getBitmap().isRecycled()) {
                unmatchedImage2.getDrawable().setCallback(null);
                unmatchedImage2 = null;
            }
        }
        if(unmatchedImage3 != null && unmatchedImage3.getDrawable() != null) {
            if(!((BitmapDrawable) unmatchedImage3.getDrawable()).getBitmap().isRecycled()) {
                unmatchedImage3.getDrawable().setCallback(null);
                unmatchedImage3 = null;
            }
        }

        LayoutUtils.releaseResources();


    }

    /**
     * Listener on each square that tracks whether the drag is over a square and, on drop, sends
     * the square and dragged tile to checkMatch. It returns true for every action, which keeps the
     * square receiving the drag's events and makes a drop on it report a successful result.
     */
    protected class DragHoverListener implements View.OnDragListener {
        public DragHoverListener() {}

        @Override
        public boolean onDrag(View layoutview, DragEvent dragevent) {
            int action = dragevent.getAction();
            // The local state is the tile view that DragStartListener passed to startDrag, so it
            // is the tile being dragged.
            final View draggedView = (View) dragevent.getLocalState();
            switch (action) {
                case DragEvent.ACTION_DRAG_STARTED:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_STARTED");
                    break;
                case DragEvent.ACTION_DRAG_ENTERED:
                    // Entering any square marks drops as acceptable again.
                    dropAccepted = true;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_ENTERED");
                    break;
                case DragEvent.ACTION_DRAG_LOCATION:
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_LOCATION");
                    break;
                case DragEvent.ACTION_DRAG_EXITED:
                    // Leaving a square clears the shared flag; a drop arriving while it is false
                    // is ignored without any sound.
                    dropAccepted = false;
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");
                    break;
                case DragEvent.ACTION_DROP:
                    // Drops count only when the last enter or exit event seen by any square was an
                    // enter.
                    if (dropAccepted) {
                        handleDrop(PatternGameActivity.this, (MatchSquareLayoutView) layoutview, draggedView);
                        if (draggedView != null) {
                            // The tile is made visible whether or not checkMatch accepted it; a
                            // correct match has already set its alpha to 0, so it stays invisible
                            // while still laid out.
                            draggedView.setVisibility(View.VISIBLE);
                        }
                    }
                    Log.d(logTag, "Action is DragEvent.ACTION_DROP");
                    break;
                case DragEvent.ACTION_DRAG_ENDED:
                    // getResult is false when the drop did not land on a square, since every
                    // square returns true, so in that case the tile is shown again.
                    if (checkDragRejected(PatternGameActivity.this, dragevent) && draggedView != null) {
                        draggedView.setVisibility(View.VISIBLE);
                    }
                    Log.d(logTag, "Action is DragEvent.ACTION_DRAG_EXITED");
                    break;
                default:
                    Log.d(logTag, "Action is DragEvent.NOTHING_TO_DO");
                    break;
            }
            return true;
        }
    }

    /**
     * Builds the next round or, when the word pool is exhausted, the celebration. It picks two
     * words, collects their quiz items, lays out the pattern with one hidden slot, fills the drag
     * tiles and plays the next-round sound. Because selectedWords persists across calls, each call
     * consumes up to two more words.
     */
    public final void setupRound() {
        Bitmap bitmap ;


        // Later rounds take the first two words in numberWords' current order that are not yet in
        // selectedWords. With 14 words and two taken per round, the seventh round uses the last
        // pair and the eighth finds none, leaving both words empty.
        if (selectedWords != null && selectedWords.size() > 0) {
            // Both words are cleared so the empty checks below can tell which slot is still
            // unfilled.
            firstWord = secondWord = "";
            for (final String word : numberWords) {
                boolean isElegible = true;
                for (final String w : selectedWords) {
                    if (w != null && w.equals(word)) {
                        isElegible = false;
                        break;
                    }
                }
                if (isElegible && (firstWord == null || firstWord.isEmpty())) {
                    firstWord = word;
                    // Clearing isElegible stops the same word from also filling secondWord; the
                    // loop moves on to the next unused word for it.
                    isElegible = false;
                    selectedWords.add(firstWord);
                }
                if (isElegible && (secondWord == null || secondWord.isEmpty())) {
                    secondWord = word;
                    selectedWords.add(secondWord);
                    break;
                }
            }
        } else {
            // First round: the pool is shuffled once here, and that order then governs the later
            // rounds.
            Collections.shuffle(numberWords);
            final int firstIndex = new Random().nextInt(numberWords.size());
            Random random = new Random();
            int secondIndex;
            // Redraws until the second index differs from the first, so the two words are always
            // distinct.
            while ((secondIndex = random.nextInt(numberWords.size())) == firstIndex) {
                random = new Random();
            }
            firstWord = numberWords.get(firstIndex);
            secondWord = numberWords.get(secondIndex);
            // The used-word record is started afresh only in this first-round branch.
            selectedWords = new ArrayList<String>();
            selectedWords.add(firstWord);
            selectedWords.add(secondWord);
        }

        // With a word missing there is no pair to build a pattern from, so the round becomes a
        // celebration.
        if (firstWord == null || firstWord.isEmpty() || secondWord == null || secondWord.isEmpty()) {
            if(clapPlayer != null) {
                clapPlayer.stop();
                clapPlayer.release();
                clapPlayer = null;
            }
            // Any earlier clap player is released before a new one is created, so only one exists
            // at a time.
            clapPlayer = MediaPlayer.create(this, R.raw.main_claps);
            if(clapPlayer != null) {
                if (!clapPlayer.isPlaying()) {
                    clapPlayer.start();
                }
            }
            final Random random = new Random();
            // nextInt(2) is 0 or 1, so this is a coin flip: 0 gives rockets, 1 gives bubbles.
            final boolean rockets = random.nextInt(2) % 2 == 0;
            if (rockets) {
                spawnCount = 0;
                final Point screenSize = LayoutUtils.getScreenSize(getWindowManager().getDefaultDisplay());
                final int screenWidth = screenSize.x;
                final int screenHeight = screenSize.y;

                // Ten rocket buttons are created; pickVariant's result chooses one of five
                // drawables, and any result other than 1 to 4 keeps the first rocket.
                for (int i = 0; i < 10; i++) {
                    final ImageButton child = new ImageButton(this);
                    final int gridSlot = LayoutUtils.pickVariant(i, child, i, 5);
                    int rocketDrawable = R.drawable.bg_selected_rocket_1;
                    switch (gridSlot) {
                        case 1:
                            rocketDrawable = R.drawable.bg_selected_rocket_2;
                            break;
                        case 2:
                            rocketDrawable = R.drawable.bg_selected_rocket_3;
                            break;
                        case 3:
                            rocketDrawable = R.drawable.bg_selected_rocket_4;
                            break;
                        case 4:
                            rocketDrawable = R.drawable.bg_selected_rocket_5;
                            break;
                    }
                    final Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(this, rocketDrawable);
                    child.setImageDrawable(drawable);
                    final View.OnClickListener listener = new PatternButtonClickListener(this, child);
                    child.setOnClickListener(listener);
                    child.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // Size is fixed in raw pixels, 250 by 350, not scaled by density.
                    final ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(250, 350);
                    child.setLayoutParams(layoutparams);
                    matchGameLayout.addView(child);
                    child.setBackgroundColor(Color.TRANSPARENT);

                    // The same horizontal offset is passed for both x arguments, and the animated
                    // values run from the screen height down to -300 px.
                    final int horizontalOffset = LayoutUtils.bubbleTranslationX(screenWidth, -512, new Random(), 256);
                    final int randomDuration = LayoutUtils.randomInRange(7000, 3000);
                    animateTranslation(child, randomDuration, true, horizontalOffset, horizontalOffset, screenHeight, -300);
                }

            } else {
                spawnCount = 0;
                final Point screenSize = LayoutUtils.getScreenSize(getWindowManager().getDefaultDisplay());
                final int screenWidth = screenSize.x;
                final int screenHeight = screenSize.y;

                for (int j = 0; j < 10; j++) {
                    final ImageButton bubble = new ImageButton(this);
                    final int gridSlot = LayoutUtils.pickVariant(j, bubble, j, 5);
                    // Bubble drawables map results 0 to 3 to bubbles 1 to 4; any other result
                    // keeps bubble 5.
                    int bubbleDrawable = R.drawable.bg_selected_bubble_5;
                    switch (gridSlot) {
                        case 0:
                            bubbleDrawable = R.drawable.bg_selected_bubble_1;
                            break;
                        case 1:
                            bubbleDrawable = R.drawable.bg_selected_bubble_2;
                            break;
                        case 2:
                            bubbleDrawable = R.drawable.bg_selected_bubble_3;
                            break;
                        case 3:
                            bubbleDrawable = R.drawable.bg_selected_bubble_4;
                            break;
                    }
                    final Drawable bubbleResource = android.support.v4.content.ContextCompat.getDrawable(this, bubbleDrawable);
                    bubble.setImageDrawable(bubbleResource);
                    final View.OnClickListener clickListener = new PatternBalloonClickListener(this, bubble);
                    bubble.setOnClickListener(clickListener);
                    bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // Set the height and width for the drawn view
                    final ViewGroup.LayoutParams layoutparams = new ViewGroup.LayoutParams(250, 350);
                    bubble.setLayoutParams(layoutparams);
                    matchGameLayout.addView(bubble);

                    // make the button's background transparent
                    bubble.setBackgroundColor(Color.TRANSPARENT);

                    final int horizontalOffset = LayoutUtils.bubbleTranslationX(screenWidth, -512, new Random(), 256);
                    final int randomDuration = LayoutUtils.randomInRange(7000, 3000);
                    animateTranslation(bubble, randomDuration, true, horizontalOffset, horizontalOffset, screenHeight, -300);
                }
            }
        } else {

            //Select the pattern items


            patternItems = new ArrayList<QuizItem>();
            // The kept items follow MainActivity.gameList order, not firstWord and then
            // secondWord. So patternItems.get(0) can be secondWord's item. Only rank 2 items of type
            // "correctNumber" count. The type is read only after rank is 2, so type must be
            // non-null there.
            for( QuizItem item: MainActivity.gameList){
                if(item!=null) {
                    if (item.word != null &&  (item.word.equals(firstWord) || item.word.equals(secondWord) )) {
                        if(item.rank ==2 && item.type.equals("correctNumber")){
                            // The collected QuizItem objects are the same instances held in
                            // MainActivity.gameList, so the selected flags set below mark shared
                            // entries that onDestroy later clears.
                            patternItems.add(item);
                        }
                    }
                }
            }





            //  random position of empty image
            int emptyImagePositon = new Random().nextInt(choiceCount);
            if(patternItems!=null) {
                // With fewer than two matching items nothing below runs: the board keeps the
                // previous round's content and no sound plays.
                if(patternItems.size()>=2) {

                    boolean isReversed = new Random().nextInt(2) == 1;

                    if (choiceCount == 5) {
                        // Five-slot rounds always use the alternating pattern.
                        isReversed = false;
                    }


                    if(isReversed){
                        // With two collected items A and B, inserting A at the front gives A A B,
                        // and the appends then read indexes 2, 0, 0 and 2 of the growing list to
                        // produce A A B B A A B.
                        patternItems.add(0,patternItems.get(0));
                        patternItems.add(patternItems.get(2));
                        patternItems.add(patternItems.get(0));
                        patternItems.add(patternItems.get(0));
                        patternItems.add(patternItems.get(2));

                        // Slots 1, 3 and 6 are excluded, leaving 0, 2, 4 or 5 as the gap; this
                        // branch runs only with seven slots.
                        while (emptyImagePositon == 1 || emptyImagePositon == 3 || emptyImagePositon == 6) {
                            emptyImagePositon = new Random().nextInt(choiceCount);
                        }

                    }
                    else {
                        if (choiceCount == 5) {
                            // For five slots the gap can only be 0 or 4, the two ends of A B A B
                            // A.
                            while (emptyImagePositon == 1 || emptyImagePositon == 2 || emptyImagePositon == 3) {
                                emptyImagePositon = new Random().nextInt(choiceCount);
                            }
                        } else if (choiceCount == 7) {
                            // For seven slots any position except 3 may be the gap.
                            while (emptyImagePositon == 3) {
                                emptyImagePositon = new Random().nextInt(choiceCount);
                            }
                        }
                        // The appends read indexes 0 and 1 of the original pair, turning A B into
                        // A B A B A B A; five-slot layouts display only the first five.
                        patternItems.add(patternItems.get(0));
                        patternItems.add(patternItems.get(1));
                        patternItems.add(patternItems.get(0));
                        patternItems.add(patternItems.get(1));
                        patternItems.add(patternItems.get(0));
                    }





                    // putting the items to drag at the drag layout start //

                    unmatchedImage1.setOnTouchListener(new DragStartListener(-1));
                    // The first tile shows firstWord's digit drawable rather than an item picture,
                    // and its tag is the word itself, the same value the matching squares get as
                    // tags below.
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            getNumberDrawable(firstWord), 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    unmatchedImage1.setImageBitmap(bitmap);
                    unmatchedImage1.setAlpha(1.0f);
                    unmatchedImage1.setTag(firstWord);
                    // Marks items as used; in the reversed list indexes 0 and 1 both hold A, so B
                    // is flagged only through index 2.
                    patternItems.get(0).selected = true;
                    unmatchedImage2.setOnTouchListener(new DragStartListener(-1));
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            getNumberDrawable(secondWord), 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    unmatchedImage2.setImageBitmap(bitmap);
                    unmatchedImage2.setAlpha(1.0f);
                    unmatchedImage2.setTag(secondWord);

                    patternItems.get(1).selected = true;
                    // The third tile uses entry 2's own picture without the rounded frame; its tag
                    // is B in reversed patterns and A otherwise.
                    if(unmatchedImage3!=null) {
                        unmatchedImage3.setOnTouchListener(new DragStartListener(-1));
                        bitmap = BitmapHelper.loadBitmap(getResources(),
                                patternItems.get(2).imageResId, 128, 128);
                        unmatchedImage3.setImageBitmap(bitmap);
                        unmatchedImage3.setAlpha(1.0f);
                        unmatchedImage3.setTag(patternItems.get(2).word);

                        patternItems.get(2).selected = true;
                    }

                    // Creating answer layout 1 //
                    squareLayout1.setTag(patternItems.get(0).word);
                    // Each square is tagged with the word at its position, and its image view
                    // shows that item's rounded picture; only the view at emptyImagePositon is
                    // made transparent.
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            patternItems.get(0).imageResId, 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    image1.setImageBitmap(bitmap);

                    if( emptyImagePositon == 0){

                        image1.setAlpha(0.0f);
                    }

                    squareLayout2.setTag(patternItems.get(1).word);
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            patternItems.get(1).imageResId, 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    image2.setImageBitmap(bitmap);
                    if(emptyImagePositon==1){

                        image2.setAlpha(0.0f);

                    }

                    squareLayout3.setTag(patternItems.get(2).word);
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            patternItems.get(2).imageResId, 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    image3.setImageBitmap(bitmap);
                    if(emptyImagePositon==2) {
                        image3.setAlpha(0.0f);

                    }

                    squareLayout4.setTag(patternItems.get(3).word);
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            patternItems.get(3).imageResId, 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    image4.setImageBitmap(bitmap);

                    if(emptyImagePositon==3){

                        image4.setAlpha(0.0f);
                    }

                    squareLayout5.setTag(patternItems.get(4).word);
                    bitmap = BitmapHelper.loadBitmap(getResources(),
                            patternItems.get(4).imageResId, 128, 128);

                    bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                    image5.setImageBitmap(bitmap);
                    if(emptyImagePositon==4){

                        image5.setAlpha(0.0f);

                    }

                    // The sixth and seventh slots are filled only when the layout has them, so
                    // patternItems entries 5 and 6 are unused otherwise.
                    if(squareLayout6 != null) {
                        squareLayout6.setTag(patternItems.get(5).word);
                        bitmap = BitmapHelper.loadBitmap(getResources(),
                                patternItems.get(5).imageResId, 128, 128);

                        bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                        image6.setImageBitmap(bitmap);
                        if(emptyImagePositon==5){

                            image6.setAlpha(0.0f);

                        }
                    }

                    if(squareLayout7 != null) {
                        squareLayout7.setTag(patternItems.get(6).word);
                        bitmap = BitmapHelper.loadBitmap(getResources(),
                                patternItems.get(6).imageResId, 128, 128);

                        bitmap = createRoundedBitmap(bitmap, 0xff99CCFF, 100, 10, PatternGameActivity.this);
                        image7.setImageBitmap(bitmap);

                        if(emptyImagePositon==6){

                            image7.setAlpha(0.0f);

                        }
                    }




                    // The next-round sound replaces any effect still playing.
                    if(effectPlayer != null) {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer = null;
                    }
                    effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
                    if(effectPlayer != null) {
                        if (!effectPlayer.isPlaying()) {
                            effectPlayer.start();
                        }
                    }
                }
            }
        }

    }


    /**
     * Maps a word from numberWords to its digit drawable; any other non-null string falls back to
     * the One drawable. A null argument would make the string switch throw, but setupRound calls
     * this only after checking that both words are non-empty.
     */
    public final int getNumberDrawable(String number){
        switch(number){
            case "One":
                return R.drawable.ic_n_1;

            case "Two":
                return R.drawable.ic_n_2;
            case "Three":
                return R.drawable.ic_n_3;
            case "Four":
                return R.drawable.ic_n_4;
            case "Five":
                return R.drawable.ic_n_5;
            case "Six":
                return R.drawable.ic_n_6;
            case "Seven":
                return R.drawable.ic_n_7;
            case "Eight":
                return R.drawable.ic_n_8;
            case "Nine":
                return R.drawable.ic_n_9;
            case "Ten":
                return R.drawable.ic_n_10;
            case "Eleven":
                return R.drawable.ic_n_11;
            case "Twelve":
                return R.drawable.ic_n_12;
            case "Thirteen":
                return R.drawable.ic_n_13;
            case "Fourteen":
                return R.drawable.ic_n_14;

        }
        return R.drawable.ic_n_1;
    }

    /**
     * Returns a new bitmap of the same size with rounded corners and a coloured border; the input
     * bitmap is only read. context is used only for display metrics.
     */
    public final Bitmap createRoundedBitmap(Bitmap bitmap, int borderColor,int imageRadius,int strokeBorder,Context context) {

        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // strokeBorder is in dp: 10 dp on a display with density 2.0 gives 20 px, and the cast
        // truncates any fraction.
        int strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeBorder, context.getResources().getDisplayMetrics());
        // the corner radius is used in raw pixels
        float radius = imageRadius;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);


        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawARGB(0, 0, 0, 0);
        // The white round rect acts only as a mask: with SRC_IN the next draw keeps source pixels
        // only where this shape has alpha, so the corners outside it stay transparent.
        canvas.drawRoundRect(rectF, radius, radius,  paint );


        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        // The border is stroked centred on the rectangle's edge, so about half its width falls
        // outside the bitmap and is cut off.
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRoundRect(rectF, radius, radius,  paint );

        return output;
    }

    /**
     * Runs a one-shot float animation from start to end over duration ms and hands each frame to
     * PatternTranslationListener with the target view; what the values move is decided by that
     * listener.
     */
    public final void animateFloat(final View view, final int duration, final boolean repeat,
                              final float offsetX, final float offsetY, final float start,
                              final float end) {
        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.addUpdateListener(new PatternTranslationListener(this, view));
        animator.start();
    }


    /**
     * Sets the view's horizontal translation to offsetX through a ViewPropertyAnimator, then runs
     * a float animation from start to end, configured by LayoutUtils.prepareAnimator. Its frames
     * go to PatternFallListener together with end; the celebration calls this with the screen
     * height as start and -300 as end.
     */
    public final void animateTranslation(final View view, final int duration, boolean loop,
                                    final int offsetX, final int offsetY, final int start,
                                    final int end) {

        view.animate().translationX(offsetX).start();


        final ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        LayoutUtils.prepareAnimator(animator);
        animator.setDuration(duration);
        animator.addUpdateListener(new PatternFallListener(this, view,end));
        animator.start();

    }


    /**
     * A drop is correct only when the tile's tag equals the square's tag, the tile is still fully
     * opaque, and the square's last child has alpha 0. In that case the gap is revealed, the tile
     * is hidden and made undraggable, PatternGameDelayedStarter is posted, and the success sound
     * plays; every other case plays the wrong sound.
     */
    public final void checkMatch(MatchSquareLayoutView square, View piece) {

        final String squareTag = square != null ? (String) square.getTag() : "One";
        final String pieceTag = piece != null ? (String) piece.getTag() : "One";
        int resource = R.raw.effect_wrong6;

        // Example: a tile tagged Two dropped on a square tagged One fails the tag test, and a tile
        // tagged One on a square tagged One still fails if that square's last child is visible.
        if (squareTag != null && pieceTag != null && squareTag.equals(pieceTag) && piece.getAlpha() == 1.0f) {
            final int countChild = square.getChildCount();
            if (countChild > 0) {
                final int replaceIndex = countChild - 1;
                final View child = square.getChildAt(replaceIndex);
                if (child != null) {
                    if(child.getAlpha() == 0){
                        child.setVisibility(View.VISIBLE);
                        child.setAlpha(1.0f);

                        // The tile keeps its place but becomes invisible; without its touch
                        // listener it cannot start another drag, and the alpha test above would
                        // reject it anyway.
                        piece.setAlpha(0);

                        piece.setOnTouchListener(null);
                        android.os.Handler handler = new android.os.Handler();
                        // The follow-up runs on the main thread one second after the correct drop.
                        handler.postDelayed(
                                new PatternGameDelayedStarter(this), 1000);

                        resource = R.raw.effect_ting_ting;
                    }

                }
            }

        }

        // Whichever sound was chosen replaces any effect still playing.
        if(effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.release();
            effectPlayer = null;
        }
        effectPlayer = MediaPlayer.create(this, resource);
        if(effectPlayer != null) {
            if (!effectPlayer.isPlaying()) {
                effectPlayer.start();
            }
        }
    }

    /**
     * Starts a platform drag from a tile on touch down, using the tile itself as both the drag
     * shadow and the local state; DragHoverListener reads that local state to know which tile was
     * dropped.
     */
    protected class DragStartListener implements View.OnTouchListener {

        public DragStartListener(int position){

        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {

            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN ){

                // The clip data is not read by DragHoverListener, which works only from the local
                // state.
                String clipText="zzz";
                ClipData dragData = ClipData.newPlainText(clipText,clipText);

                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(
                        view);

                view.startDrag(dragData,//data to be dragged
                        shadowBuilder, //drag shadow
                        view, //local data about the drag and drop operation
                        0   //no needed flags
                );


            }else{
                // Other touch actions are left unhandled so they fall through to the view's
                // default handling.
                return false;
            }

            return true;
        }
    }

    /**
     * On ACTION_DRAG_ENDED, getResult reports what the drop target returned for ACTION_DROP;
     * because DragHoverListener returns true, this is true only when the drop did not land on a
     * square.
     */
    public final boolean isDragRejected(DragEvent dragEvent) {
        return !dragEvent.getResult();
    }


    @Override
    public void onResume() {
        super.onResume();

        // Screen metrics are refreshed on every resume, including the first one after onCreate.
        MainActivity.updateScreenMetrics(this);


    }



}
