/*
 * Runs a picture quiz on numbers: each round shows two or four item images, plays a cue sound for
 * one target item, and checks which image the player taps. onCreate gathers the items from the
 * intent or, as a fallback, from MainActivity.gameList. It then picks the easy or hard layout from
 * the level, wires the option views to listener classes and posts a QuizNextRunnable to start
 * play. showTwoChoiceRound and showFourChoiceRound pick distinct options, choose a target not
 * asked before and record it in askedIndices. checkAnswer compares the tapped option position with
 * targetIndex and, on a correct answer, schedules the next round. Fields are public so the
 * listener classes can share the round state, and the exiting flag stops rounds once the activity
 * is leaving.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.listeners.Option3ClickListener;
import app.game.listeners.Option4ClickListener;
import app.game.listeners.QuitClickListener;
import app.game.listeners.QuizCompletionListener;
import app.game.listeners.QuizNextRunnable;
import app.game.listeners.QuizButtonClickListener;
import app.game.listeners.QuizMoveListener;
import app.game.listeners.QuizFadeListener;
import app.game.listeners.QuizFadeOutListener;
import app.game.listeners.QuizAnimationListener;
import app.game.listeners.QuizTranslateListener;
import app.game.listeners.QuizSoundCompletionListener;
import app.game.listeners.QuizPlayClickListener;
import app.game.listeners.QuizChoiceClickListener;
import app.game.listeners.Option2ClickListener;
import app.game.model.QuizItem;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.views.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class QuizGameActivity extends AppCompatActivity {
    /**
     * Fewest items a quiz needs. The easy layout shows two options and the hard layout four, and
     * each option must be a different item.
     */
    private static final int MIN_BUBBLES_LEVEL_EASY=2;
    private static final int MIN_BUBBLES_LEVEL_HARD=4;
    public Handler handler;
    /**
     * Indices into quizItems shown this round, in option-position order; checkAnswer treats its
     * argument as a position in this array, not as an item index.
     */
    public int[] optionIndices;
    /**
     * Indices into quizItems already used as targets. Every entry is distinct, so once its size
     * reaches quizItems.size() all items have been asked and both round methods return without
     * showing anything.
     */
    public List<Integer> askedIndices;
    /**
     * Item indices of the current options; optionIndex3 and optionIndex4 are only set by the
     * four-option round.
     */
    public int optionIndex1;
    public int optionIndex2;
    public int optionIndex3;
    public int optionIndex4;
    public ImageButton quitButton;
    public RelativeLayout mainLayout;
    public TextView nameText;
    public TextView replayText;
    public ImageView resultView1;
    public ImageView thumbView1;
    public CheckableRelativeLayout option1Layout;
    public ImageView thumbView2;
    public CheckableRelativeLayout option2Layout;
    public ImageView thumbView3;
    public CheckableRelativeLayout option3Layout;
    public ImageView resultView3;
    public ImageView thumbView4;
    public CheckableRelativeLayout option4Layout;
    public ImageView resultView4;
    public ImageView thumbView0;
    public ImageView resultView2;
    public boolean ready;
    public MediaPlayer nextPlayer;
    public MediaPlayer feedbackPlayer;
    public MediaPlayer musicPlayer;
    public ArrayList<QuizItem> quizItems;
    /**
     * Index into quizItems of the item the player must find; -1 until a round chooses one.
     */
    public int targetIndex;
    public boolean randomizeItems;
    public boolean boughtByIaps;
    public int currentLevel;
    /**
     * Set on back press and in onDestroy; both round methods return at once when it is set, so a
     * round started late loads no bitmaps and starts no sound on a closing screen.
     */
    public boolean exiting;
    /**
     * Reset to 0 each time spawnBubbles runs.
     */
    public int bubbleCounter;
    public boolean lowMemory;
    /**
     * Decode size for the option thumbs. The large target image in thumbView0 is decoded at twice
     * these values: 512 by 512, or 256 by 256 in low memory.
     */
    public int imageWidth;
    public int imageHeight;
    public int screenHeight;
    public int screenWidth;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Unchecked cast of whatever serialized list the caller put under this key; a missing
        // extra gives null, which the fallback below handles.
        quizItems = (ArrayList) intent.getSerializableExtra("numbers");
        randomizeItems = intent.getBooleanExtra("isRandomizeItems", false);
        currentLevel = intent.getIntExtra("current_level_game", 0);
        boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);

        // Level 0 uses the two-option round and needs at least 2 items; any level above 0 needs at
        // least 4.
        int minNumChoices;
        if (currentLevel > 0) {
            minNumChoices = MIN_BUBBLES_LEVEL_HARD;
        } else {
            minNumChoices = MIN_BUBBLES_LEVEL_EASY;
        }

        // Thumbs are decoded at 256 px, or at 128 px when lowMemory is set; the constructor
        // copies that flag from MainActivity.lowMemory.
        imageWidth = 256;
        if (lowMemory) {
            imageWidth = 128;
        }

        imageHeight = 256;
        if (lowMemory) {
            imageHeight = 128;
        }

        // The constructor copies the screen size from MainActivity; only when those copies are
        // zero or negative is it read from the default display here.
        if (screenHeight <= 0 || screenWidth <= 0) {
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = LayoutUtils.getDisplayMetrics(display);

            screenWidth = outMetrics.widthPixels;
            screenHeight = outMetrics.heightPixels;
        }

        // Fallback when the intent carried no items: keep only rank-2 "correctNumber" entries from
        // the shared game list, and only the "OneToTen" category unless the purchase flag is set,
        // then shuffle them.
        if (quizItems == null || quizItems.size() == 0) {
            quizItems = new ArrayList<>();
            for (int i = 0; i < MainActivity.gameList.size(); i++) {
                QuizItem item = MainActivity.gameList.get(i);
                if (item != null
                        && item.type != null
                        && item.rank == 2
                        && item.type.equals("correctNumber")
                        && (boughtByIaps || "OneToTen".equals(item.category))) {
                    quizItems.add(item);
                }
            }
            Collections.shuffle(quizItems);
        }

        // With too few items a round could not fill every option with a distinct item, so the
        // activity closes before any layout is set.
        if (quizItems == null || quizItems.size() < minNumChoices) {
            finish();
            return;
        }

        // Views missing from the chosen layout come back null from findViewById, which is why
        // option 3 and 4 views are null-checked here and throughout.
        if (currentLevel > 0) {
            setContentView(R.layout.activity_quiz_game);
        } else {
            setContentView(R.layout.activity_quiz_game_easy);
        }

        // The fallback list is already shuffled; this shuffle also applies to items from the
        // intent when the caller asked for it.
        if (randomizeItems) {
            Collections.shuffle(quizItems);
        }

        mainLayout = findViewById(R.id.mainLayout);

        nameText = findViewById(R.id.txtName);
        nameText.setVisibility(View.GONE);

        replayText = findViewById(R.id.replay);
        replayText.setOnClickListener(new QuizPlayClickListener(this));

        // Each option view gets its own listener class, built with this activity.
        option1Layout = findViewById(R.id.rl1);
        option1Layout.setOnClickListener(new QuizChoiceClickListener(this));

        option2Layout = findViewById(R.id.rl2);
        option2Layout.setOnClickListener(new Option2ClickListener(this));

        option3Layout = findViewById(R.id.rl3);
        if (option3Layout != null) {
            option3Layout.setOnClickListener(new Option3ClickListener(this));
        }

        option4Layout = findViewById(R.id.rl4);
        if (option4Layout != null) {
            option4Layout.setOnClickListener(new Option4ClickListener(this));
        }

        thumbView0 = findViewById(R.id.thumb0);
        thumbView1 = findViewById(R.id.thumb1);
        thumbView2 = findViewById(R.id.thumb2);
        thumbView3 = findViewById(R.id.thumb3);
        thumbView4 = findViewById(R.id.thumb4);

        resultView1 = findViewById(R.id.imgResult1);
        resultView2 = findViewById(R.id.imgResult2);
        resultView3 = findViewById(R.id.imgResult3);
        resultView4 = findViewById(R.id.imgResult4);

        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new QuitClickListener(this));

        // The first round is posted with a 55 ms delay rather than run directly, so it runs only
        // after onCreate has returned.
        handler = new Handler();
        handler.postDelayed(new QuizNextRunnable(this), 55);
        // Incremented only on creations that pass the item-count check above.
        MainActivity.adShowCounter++;
    }

    @Override
    public void onBackPressed() {
        // Flag set first so any round method that runs while the activity finishes does nothing.
        this.exiting = true;
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.updateScreenMetrics(this);
    }

    @Override
    public void onDestroy() {
        // Set before anything is released so a round method running later returns instead of
        // creating new players.
        exiting = true;

        // Each player is stopped, reset, released and nulled, so later null checks treat it as
        // gone.
        if (musicPlayer != null) {
            musicPlayer.stop();
            musicPlayer.reset();
            musicPlayer.release();
            musicPlayer = null;
        }

        if (feedbackPlayer != null) {
            feedbackPlayer.stop();
            feedbackPlayer.reset();
            feedbackPlayer.release();
            feedbackPlayer = null;
        }

        if (nextPlayer != null) {
            nextPlayer.stop();
            nextPlayer.reset();
            nextPlayer.release();
            nextPlayer = null;
        }

        // For each image view holding a bitmap that is not yet recycled, the drawable's callback
        // is cleared so it no longer refers to the view, and the field is dropped; views whose
        // bitmap is already recycled keep their field.
        if (thumbView0 != null
                && thumbView0.getDrawable() != null
                && !((BitmapDrawable) thumbView0.getDrawable()).getBitmap().isRecycled()) {
            thumbView0.getDrawable().setCallback(null);
            thumbView0 = null;
        }

        if (thumbView1 != null
                && thumbView1.getDrawable() != null
                && !((BitmapDrawable) thumbView1.getDrawable()).getBitmap().isRecycled()) {
            thumbView1.getDrawable().setCallback(null);
            thumbView1 = null;
        }

        if (thumbView2 != null
                && thumbView2.getDrawable() != null
                && !((BitmapDrawable) thumbView2.getDrawable()).getBitmap().isRecycled()) {
            thumbView2.getDrawable().setCallback(null);
            thumbView2 = null;
        }

        if (thumbView3 != null
                && thumbView3.getDrawable() != null
                && !((BitmapDrawable) thumbView3.getDrawable()).getBitmap().isRecycled()) {
            thumbView3.getDrawable().setCallback(null);
            thumbView3 = null;
        }

        if (thumbView4 != null
                && thumbView4.getDrawable() != null
                && !((BitmapDrawable) thumbView4.getDrawable()).getBitmap().isRecycled()) {
            thumbView4.getDrawable().setCallback(null);
            thumbView4 = null;
        }

        if (resultView1 != null
                && resultView1.getDrawable() != null
                && !((BitmapDrawable) resultView1.getDrawable()).getBitmap().isRecycled()) {
            resultView1.getDrawable().setCallback(null);
            resultView1 = null;
        }

        if (resultView2 != null
                && resultView2.getDrawable() != null
                && !((BitmapDrawable) resultView2.getDrawable()).getBitmap().isRecycled()) {
            resultView2.getDrawable().setCallback(null);
            resultView2 = null;
        }

        if (resultView3 != null
                && resultView3.getDrawable() != null
                && !((BitmapDrawable) resultView3.getDrawable()).getBitmap().isRecycled()) {
            resultView3.getDrawable().setCallback(null);
            resultView3 = null;
        }

        if (resultView4 != null
                && resultView4.getDrawable() != null
                && !((BitmapDrawable) resultView4.getDrawable()).getBitmap().isRecycled()) {
            resultView4.getDrawable().setCallback(null);
            resultView4 = null;
        }

        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * Handles a tap on the option at position optionIndex. It hides all result marks, then shows a
     * tick or cross on the result view whose tag equals that position. A correct answer also
     * reveals the large target image, plays a sound handled by QuizCompletionListener on
     * completion, disables every option and schedules the next round. A wrong answer only plays a
     * sound and leaves the options enabled for another try.
     */
    public static void checkAnswer(QuizGameActivity activity, int optionIndex) {
        // Releasing the previous feedback sound first keeps taps in quick succession from stacking
        // players.
        if (activity.feedbackPlayer != null) {
            activity.feedbackPlayer.stop();
            activity.feedbackPlayer.reset();
            activity.feedbackPlayer.release();
            activity.feedbackPlayer = null;
        }

        if (activity.resultView1 != null) {
            activity.resultView1.setVisibility(View.GONE);
        }

        if (activity.resultView2 != null) {
            activity.resultView2.setVisibility(View.GONE);
        }

        if (activity.resultView3 != null) {
            activity.resultView3.setVisibility(View.GONE);
        }

        if (activity.resultView4 != null) {
            activity.resultView4.setVisibility(View.GONE);
        }

        // A position out of range, or a call before any round set optionIndices, does nothing
        // further, not even a sound.
        if (activity.optionIndices != null && activity.optionIndices.length > optionIndex) {
            // Example: optionIndices {7, 2} with targetIndex 2 means position 1 is correct and
            // position 0 is wrong.
            if (activity.targetIndex == activity.optionIndices[optionIndex]) {
                if (activity.thumbView0 != null) {
                    activity.thumbView0.setVisibility(View.VISIBLE);
                    activity.slideInHorizontal(activity.thumbView0, 1200,true);
                }

                activity.feedbackPlayer = MediaPlayer.create(activity, R.raw.effect_ting_ting);
                activity.feedbackPlayer.setOnCompletionListener(new QuizCompletionListener(activity));
                activity.feedbackPlayer.start();

                // Result views carry the same position tag as their thumbs, set in the round
                // methods, so this finds the mark beside the tapped image.
                if (activity.resultView1 != null && ((Integer) activity.resultView1.getTag()).intValue() == optionIndex) {
                    activity.resultView1.setImageResource(R.drawable.ic_correct);
                    activity.resultView1.setVisibility(View.VISIBLE);
                } else if (activity.resultView2 != null && ((Integer) activity.resultView2.getTag()).intValue() == optionIndex) {
                    activity.resultView2.setImageResource(R.drawable.ic_correct);
                    activity.resultView2.setVisibility(View.VISIBLE);
                } else if (activity.resultView3 != null && ((Integer) activity.resultView3.getTag()).intValue() == optionIndex) {
                    activity.resultView3.setImageResource(R.drawable.ic_correct);
                    activity.resultView3.setVisibility(View.VISIBLE);
                } else if (activity.resultView4 != null && ((Integer) activity.resultView4.getTag()).intValue() == optionIndex) {
                    activity.resultView4.setImageResource(R.drawable.ic_correct);
                    activity.resultView4.setVisibility(View.VISIBLE);
                }

                // Disabling every option stops further taps from scoring again while the next
                // round is pending.
                if (activity.option1Layout != null) {
                    activity.option1Layout.setEnabled(false);
                }

                if (activity.option2Layout != null) {
                    activity.option2Layout.setEnabled(false);
                }

                if (activity.option3Layout != null) {
                    activity.option3Layout.setEnabled(false);
                }

                if (activity.option4Layout != null) {
                    activity.option4Layout.setEnabled(false);
                }

                // Wait longer once every item has been asked
                activity.handler = new Handler();
                // Example: with 5 items and 3 asked, the next round comes after 3000 ms; after the
                // fifth item has been asked, askedIndices holds all 5 and the wait is 6000 ms. A
                // null askedIndices or quizItems also gives 6000.
                activity.handler.postDelayed(
                        new QuizNextRunnable(activity),
                        (activity.quizItems != null
                                && activity.askedIndices != null
                                && activity.askedIndices.size() != activity.quizItems.size())
                                ? 3000
                                : 6000);
            } else {
                // No completion listener here, and the options stay enabled, so the player can tap
                // again.
                activity.feedbackPlayer =MediaPlayer.create(activity,R.raw.effect_wrong6);
                activity.feedbackPlayer.start();

                if (activity.resultView1 != null && ((Integer) activity.resultView1.getTag()).intValue() == optionIndex) {
                    activity.resultView1.setImageResource(R.drawable.ic_wrong);
                    activity.resultView1.setVisibility(View.VISIBLE);
                } else if (activity.resultView2 != null && ((Integer) activity.resultView2.getTag()).intValue() == optionIndex) {
                    activity.resultView2.setImageResource(R.drawable.ic_wrong);
                    activity.resultView2.setVisibility(View.VISIBLE);
                } else if (activity.resultView3 != null && ((Integer) activity.resultView3.getTag()).intValue() == optionIndex) {
                    activity.resultView3.setImageResource(R.drawable.ic_wrong);
                    activity.resultView3.setVisibility(View.VISIBLE);
                } else if (activity.resultView4 != null && ((Integer) activity.resultView4.getTag()).intValue() == optionIndex) {
                    activity.resultView4.setImageResource(R.drawable.ic_wrong);
                    activity.resultView4.setVisibility(View.VISIBLE);
                }
            }

            // Every result view was hidden at the top, so at most one is visible now: the one just
            // marked.
            ImageView visibleResultView = null;
            if (activity.resultView1 != null && activity.resultView1.getVisibility() == View.VISIBLE) {
                visibleResultView = activity.resultView1;
            } else if (activity.resultView2 != null && activity.resultView2.getVisibility() == View.VISIBLE) {
                visibleResultView = activity.resultView2;
            } else if (activity.resultView3 != null && activity.resultView3.getVisibility() == View.VISIBLE) {
                visibleResultView = activity.resultView3;
            } else if (activity.resultView4 != null && activity.resultView4.getVisibility() == View.VISIBLE) {
                visibleResultView = activity.resultView4;
            }

            if (visibleResultView != null) {
                // Fades that mark from full to half alpha value over 500 ms; QuizFadeListener
                // receives each value and QuizFadeOutListener the start and end events.
                ValueAnimator anim = ValueAnimator.ofFloat(1.0f, 0.5f);
                anim.setDuration(500);
                anim.addUpdateListener(new QuizFadeListener(activity, visibleResultView));
                anim.addListener(new QuizFadeOutListener(activity, visibleResultView, 1.0f));
                anim.start();
            }
        }
    }

    /**
     * Sets up one two-option round. It chooses two distinct item indices and a target among them
     * not asked before, then shows the two thumbs in random places. It also preloads the enlarged
     * target image hidden and plays the cue sound. It returns early, leaving the screen as is,
     * when exiting, when there are fewer than 2 items or when every item has been asked.
     */
    public static void showTwoChoiceRound(QuizGameActivity activity) {
        if (activity.exiting) {
            return;
        }

        // Reset so the check below can tell whether a target was found this round.
        activity.targetIndex = -1;

        int quizSize = activity.quizItems.size();

        // Created on the first round and kept for the whole activity, so asked items carry over
        // between rounds.
        if (activity.askedIndices == null) {
            activity.askedIndices = new ArrayList<>();
        }

        if (quizSize < MIN_BUBBLES_LEVEL_EASY) {
            return;
        }

        if (activity.askedIndices != null && activity.askedIndices.size() == quizSize) {
            return;
        }

        // Two distinct indices in 0..quizSize-1; the second draw excludes the first.
        activity.optionIndex1 = activity.pickRandomExcluding(null, quizSize);
        activity.optionIndex2 = activity.pickRandomExcluding(new int[]{activity.optionIndex1}, quizSize);
        activity.optionIndices = new int[]{activity.optionIndex1, activity.optionIndex2};

        // The target is the first option, in option order, that has not been asked yet.
        if (activity.askedIndices != null && activity.askedIndices.size() > 0) {
            if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex1))) {
                activity.targetIndex = activity.optionIndex1;
            } else if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex2))) {
                activity.targetIndex = activity.optionIndex2;
            }
        } else {
            // nextInt(1) is always 0, so the first round's target is always the first option; the
            // thumbs are shuffled below, so its place on screen still varies.
            int pickIndex = activity.pickRandomExcluding(null, 1);
            activity.targetIndex = activity.optionIndices[pickIndex];
        }

        // Both options were already asked: replace the second one with an item not asked yet
        if (activity.targetIndex < 0) {
            // optionIndex1 is among the asked items here, so excluding every asked index also
            // keeps the new option distinct from it. Because askedIndices is smaller than
            // quizSize, at least one index is free and the draw ends.
            int excludeSize = activity.askedIndices.size();
            int[] excludeList = new int[excludeSize];
            for (int i = 0; i < activity.askedIndices.size(); i++) {
                excludeList[i] = activity.askedIndices.get(i).intValue();
            }

            activity.optionIndex2 = activity.pickRandomExcluding(excludeList, quizSize);
            activity.optionIndices = new int[]{activity.optionIndex1, activity.optionIndex2};
            activity.targetIndex = activity.optionIndex2;
        }

        // Each recorded target is unasked at this point, so askedIndices never holds duplicates.
        activity.askedIndices.add(Integer.valueOf(activity.targetIndex));

        // slot1 and slot2 are a shuffled order of option positions 0 and 1. Each thumb and its
        // result view get the same tag, a position in optionIndices, and checkAnswer compares that
        // tag with the optionIndex it is given.
        int slot1 = activity.pickRandomExcluding(null, 2);
        // Example: slot1 = 1 forces slot2 = 0, so thumbView1 shows optionIndices[1] and is tagged
        // 1, and thumbView2 shows optionIndices[0] tagged 0.
        int slot2 = activity.pickRandomExcluding(new int[]{slot1}, 2);

        QuizItem item = activity.quizItems.get(activity.optionIndices[slot1]);
        if (item != null) {
            if (activity.thumbView1 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(activity.getResources(), item.imageResId, activity.imageWidth, activity.imageHeight);
                activity.thumbView1.setImageBitmap(bmp);
                activity.thumbView1.setTag(Integer.valueOf(slot1));
                // Slides in from the left over 600 to 1199 ms.
                activity.slideInHorizontal(activity.thumbView1, new Random().nextInt(600) + 600,false);
            }

            if (activity.resultView1 != null) {
                activity.resultView1.setTag(Integer.valueOf(slot1));
            }
        }

        item = activity.quizItems.get(activity.optionIndices[slot2]);
        if (item != null) {
            if (activity.thumbView2 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(activity.getResources(), item.imageResId, activity.imageWidth, activity.imageHeight);
                activity.thumbView2.setImageBitmap(bmp);
                activity.thumbView2.setTag(Integer.valueOf(slot2));
                // With true, the view starts one view height above its place and moves down into
                // it.
                activity.slideInVertical(
                        activity.thumbView2,
                        new Random().nextInt(600) + 600,
                        true
                );
            }

            if (activity.resultView2 != null) {
                activity.resultView2.setTag(Integer.valueOf(slot2));
            }
        }

        QuizItem targetItem = activity.quizItems.get(activity.targetIndex);
        if (!activity.exiting && targetItem != null) {

            // Any earlier cue player is stopped and released before a new one is created, so only
            // one exists at a time.
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }

            // MediaPlayer.create returns null on failure, hence the check;
            // QuizSoundCompletionListener receives the target item when the cue ends.
            activity.nextPlayer = MediaPlayer.create(activity,R.raw.effect_next);
            if (activity.nextPlayer != null) {
                activity.nextPlayer.start();
                activity.nextPlayer.setOnCompletionListener(new QuizSoundCompletionListener(activity, targetItem));
            }

            // The numeral is set but stays hidden.
            if (activity.nameText != null) {
                activity.nameText.setText(targetItem.numeral);
                activity.nameText.setVisibility(View.GONE);
            }

            // The target image is decoded at double thumb size now but kept hidden until
            // checkAnswer shows it after a correct answer.
            if (activity.thumbView0 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        targetItem.imageResId,
                        activity.imageWidth * 2,
                        activity.imageHeight * 2
                );
                activity.thumbView0.setImageBitmap(bmp);
                activity.thumbView0.setVisibility(View.GONE);
            }
        }

        // Clears the previous round's marks and re-enables the options that checkAnswer disabled
        // after a correct answer.
        if (activity.resultView1 != null) {
            activity.resultView1.setVisibility(View.GONE);
        }
        if (activity.resultView2 != null) {
            activity.resultView2.setVisibility(View.GONE);
        }

        if (activity.option1Layout != null) {
            activity.option1Layout.setChecked(false);
            activity.option1Layout.setEnabled(true);
        }
        if (activity.option2Layout != null) {
            activity.option2Layout.setChecked(false);
            activity.option2Layout.setEnabled(true);
        }
    }

    /**
     * Same flow as the two-option round, but with four distinct options and a minimum of 4 items.
     * When all four options were asked before, the fourth one is replaced.
     */
    public static void showFourChoiceRound(QuizGameActivity activity) {
        if (activity.exiting) {
            return;
        }

        activity.targetIndex = -1;

        int quizSize = activity.quizItems.size();

        if (activity.askedIndices == null) {
            activity.askedIndices = new ArrayList<>();
        }

        if (quizSize < MIN_BUBBLES_LEVEL_HARD) {
            return;
        }

        if (activity.askedIndices != null && activity.askedIndices.size() == quizSize) {
            return;
        }

        // Each draw excludes the earlier ones, giving four distinct indices; a quizSize of at
        // least 4 guarantees a free value for every draw.
        activity.optionIndex1 = activity.pickRandomExcluding(null, quizSize);

        activity.optionIndex2 = activity.pickRandomExcluding(
                new int[]{activity.optionIndex1},
                quizSize
        );

        activity.optionIndex3 = activity.pickRandomExcluding(
                new int[]{activity.optionIndex1, activity.optionIndex2},
                quizSize
        );

        activity.optionIndex4 = activity.pickRandomExcluding(
                new int[]{activity.optionIndex1, activity.optionIndex2, activity.optionIndex3},
                quizSize
        );

        activity.optionIndices = new int[]{
                activity.optionIndex1,
                activity.optionIndex2,
                activity.optionIndex3,
                activity.optionIndex4
        };

        if (activity.askedIndices != null && activity.askedIndices.size() > 0) {
            if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex1))) {
                activity.targetIndex = activity.optionIndex1;
            } else if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex2))) {
                activity.targetIndex = activity.optionIndex2;
            } else if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex3))) {
                activity.targetIndex = activity.optionIndex3;
            } else if (!activity.askedIndices.contains(Integer.valueOf(activity.optionIndex4))) {
                activity.targetIndex = activity.optionIndex4;
            }
        } else {
            // nextInt(3) gives 0, 1 or 2, so on the first round the fourth option is never the
            // target.
            int pickIndex = activity.pickRandomExcluding(null, 3);
            activity.targetIndex = activity.optionIndices[pickIndex];
        }

        // All options were already asked: replace the fourth one with an item not asked yet
        if (activity.targetIndex < 0) {
            // Options one to three are all asked here, so excluding the asked list also keeps the
            // new fourth option distinct from them. Example: quizSize 6, asked {0,1,2,3,4},
            // options {0,1,2,3}: the draw can only return 5, which becomes option four and the
            // target.
            int excludeSize = activity.askedIndices.size();
            int[] excludeList = new int[excludeSize];

            for (int i = 0; i < activity.askedIndices.size(); i++) {
                excludeList[i] = activity.askedIndices.get(i).intValue();
            }

            activity.optionIndex4 = activity.pickRandomExcluding(excludeList, quizSize);

            activity.optionIndices = new int[]{
                    activity.optionIndex1,
                    activity.optionIndex2,
                    activity.optionIndex3,
                    activity.optionIndex4
            };

            activity.targetIndex = activity.optionIndex4;
        }

        // Recorded before the screen is filled, as in the two-option round.
        activity.askedIndices.add(Integer.valueOf(activity.targetIndex));

        // slot1..slot4 are a shuffled order of positions 0..3. Each distinct draw excludes the
        // earlier ones, so every thumb slot shows a different option.
        int slot1 = activity.pickRandomExcluding(null, 4);
        int slot2 = activity.pickRandomExcluding(new int[]{slot1}, 4);
        int slot3 = activity.pickRandomExcluding(new int[]{slot1, slot2}, 4);
        int slot4 = activity.pickRandomExcluding(new int[]{slot1, slot2, slot3}, 4);

        // Placement: thumbView1 slides in from the left, thumbView2 from above, thumbView3 from
        // below and thumbView4 from the right, each over 600 to 1199 ms.
        QuizItem item = activity.quizItems.get(activity.optionIndices[slot1]);
        if (item != null) {
            if (activity.thumbView1 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        item.imageResId,
                        activity.imageWidth,
                        activity.imageHeight
                );
                activity.thumbView1.setImageBitmap(bmp);
                activity.thumbView1.setTag(Integer.valueOf(slot1));
                activity.slideInHorizontal(activity.thumbView1, new Random().nextInt(600) + 600,false);
            }

            if (activity.resultView1 != null) {
                activity.resultView1.setTag(Integer.valueOf(slot1));
            }
        }

        item = activity.quizItems.get(activity.optionIndices[slot2]);
        if (item != null) {
            if (activity.thumbView2 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        item.imageResId,
                        activity.imageWidth,
                        activity.imageHeight
                );
                activity.thumbView2.setImageBitmap(bmp);
                activity.thumbView2.setTag(Integer.valueOf(slot2));
                activity.slideInVertical(
                        activity.thumbView2,
                        new Random().nextInt(600) + 600,
                        true
                );
            }

            if (activity.resultView2 != null) {
                activity.resultView2.setTag(Integer.valueOf(slot2));
            }
        }

        item = activity.quizItems.get(activity.optionIndices[slot3]);
        if (item != null) {
            if (activity.thumbView3 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        item.imageResId,
                        activity.imageWidth,
                        activity.imageHeight
                );
                activity.thumbView3.setImageBitmap(bmp);
                activity.thumbView3.setTag(Integer.valueOf(slot3));
                activity.slideInVertical(
                        activity.thumbView3,
                        new Random().nextInt(600) + 600,
                        false
                );
            }

            if (activity.resultView3 != null) {
                activity.resultView3.setTag(Integer.valueOf(slot3));
            }
        }

        item = activity.quizItems.get(activity.optionIndices[slot4]);
        if (item != null) {
            if (activity.thumbView4 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        item.imageResId,
                        activity.imageWidth,
                        activity.imageHeight
                );
                activity.thumbView4.setImageBitmap(bmp);
                activity.thumbView4.setTag(Integer.valueOf(slot4));
                activity.slideInHorizontal(activity.thumbView4, new Random().nextInt(600) + 600,true);
            }

            if (activity.resultView4 != null) {
                activity.resultView4.setTag(Integer.valueOf(slot4));
            }
        }

        QuizItem targetItem = activity.quizItems.get(activity.targetIndex);
        if (!activity.exiting && targetItem != null) {
            if (activity.nextPlayer != null) {
                activity.nextPlayer.stop();
                activity.nextPlayer.release();
                activity.nextPlayer = null;
            }

            activity.nextPlayer = MediaPlayer.create(activity, R.raw.effect_next);
            if (activity.nextPlayer != null) {
                activity.nextPlayer.start();
                activity.nextPlayer.setOnCompletionListener(
                        new QuizSoundCompletionListener(activity, targetItem)
                );
            }

            if (activity.nameText != null) {
                activity.nameText.setText(targetItem.numeral);
                activity.nameText.setVisibility(View.GONE);
            }

            if (activity.thumbView0 != null) {
                Bitmap bmp = BitmapHelper.loadBitmap(
                        activity.getResources(),
                        targetItem.imageResId,
                        activity.imageWidth * 2,
                        activity.imageHeight * 2
                );
                activity.thumbView0.setImageBitmap(bmp);
                activity.thumbView0.setVisibility(View.GONE);
            }
        }

        // All four marks are hidden and all four options unchecked and re-enabled, each
        // null-checked for layouts that lack them.
        if (activity.resultView1 != null) {
            activity.resultView1.setVisibility(View.GONE);
        }
        if (activity.resultView2 != null) {
            activity.resultView2.setVisibility(View.GONE);
        }
        if (activity.resultView3 != null) {
            activity.resultView3.setVisibility(View.GONE);
        }
        if (activity.resultView4 != null) {
            activity.resultView4.setVisibility(View.GONE);
        }

        if (activity.option1Layout != null) {
            activity.option1Layout.setChecked(false);
            activity.option1Layout.setEnabled(true);
        }
        if (activity.option2Layout != null) {
            activity.option2Layout.setChecked(false);
            activity.option2Layout.setEnabled(true);
        }
        if (activity.option3Layout != null) {
            activity.option3Layout.setChecked(false);
            activity.option3Layout.setEnabled(true);
        }
        if (activity.option4Layout != null) {
            activity.option4Layout.setChecked(false);
            activity.option4Layout.setEnabled(true);
        }
    }

    // Returns a random index below size that is not in exclude
    public final int pickRandomExcluding(int[] exclude, int size) {
        // Draws until the value is outside exclude: any hit redraws and rescans the whole list.
        // Precondition: size must be positive, and exclude must leave at least one value in
        // 0..size-1 free, or the loop never ends. Example: exclude {2} with size 3 returns 0 or 1.
        Random random = new Random();
        int randomIndex = random.nextInt(size);

        if (exclude != null && exclude.length > 0) {
            boolean repeat;

            do {
                repeat = false;

                for (int i = 0; i < exclude.length; i++) {
                    if (exclude[i] == randomIndex) {
                        randomIndex = random.nextInt(size);
                        repeat = true;
                        break;
                    }
                }
            } while (repeat);
        }

        return randomIndex;
    }

    /**
     * Makes the view visible and slides it from one view width off to the right or left back to
     * its place. The width is read now, so a view not yet laid out has width 0 and does not move.
     * QuizAnimationListener receives the animation events.
     */
    public final void slideInHorizontal(View view, int duration,  boolean fromRight) {
        view.setVisibility(View.VISIBLE);

        TranslateAnimation animation = new TranslateAnimation((fromRight ? view.getWidth() : (-view.getWidth())), 0, 0, 0);
        animation.setDuration(duration);
        view.startAnimation(animation);
        animation.setAnimationListener(new QuizAnimationListener(this));
    }

    /**
     * Starts at minus the view's height when fromBelow is true, that is above its place, and at
     * plus the height otherwise, then eases to 0 with LinearOutSlowInInterpolator.
     */
    public final void slideInVertical(final View view, int duration, boolean fromBelow) {
        view.setVisibility(View.VISIBLE);
        float startY;
        if (fromBelow) {
            startY = (-view.getHeight());
        } else {
            startY = (view.getHeight());
        }
        TranslateAnimation slideAnimation = new TranslateAnimation(0.0f, 0.0f, startY, 0.0f);
        slideAnimation.setDuration(duration);
        slideAnimation.setInterpolator(new LinearOutSlowInInterpolator());
        view.startAnimation(slideAnimation);
        slideAnimation.setAnimationListener(new QuizAnimationListener(this));
    }

    /**
     * Animates a float from fromY to toY with ease in and out; QuizTranslateListener receives each
     * value along with the given view.
     */
    public final void animateViewFloat(final View view, int duration, float fromY, float toY) {
        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY);
        animator.setDuration(duration);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new QuizTranslateListener(this, view));
        animator.start();
    }

    /**
     * Adds 14 image buttons, rockets or bubbles, to the given layout. It sends each one from a
     * translationY of screenHeight up to -300, with its own duration and start delay.
     */
    public static void spawnBubbles(QuizGameActivity activity, boolean isRocket, RelativeLayout layout) {
        activity.bubbleCounter = 0;

        int maxX = activity.screenWidth;
        int startY = activity.screenHeight;

        for (int i = 0; i < 14; i++) {
            ImageButton bubbleButton = new ImageButton(activity);

            // Values 0 to 4 pick drawables 1 to 5 below; any other value falls back to the first
            // drawable.
            int variant = LayoutUtils.pickVariant(i, bubbleButton, i, 5);

            int drawableId;

            if (isRocket) {
                if (variant == 0) {
                    drawableId = R.drawable.bg_selected_rocket_1;
                } else if (variant == 1) {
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
            } else {
                if (variant == 0) {
                    drawableId = R.drawable.bg_selected_bubble_1;
                } else if (variant == 1) {
                    drawableId = R.drawable.bg_selected_bubble_2;
                } else if (variant == 2) {
                    drawableId = R.drawable.bg_selected_bubble_3;
                } else if (variant == 3) {
                    drawableId = R.drawable.bg_selected_bubble_4;
                } else if (variant == 4) {
                    drawableId = R.drawable.bg_selected_bubble_5;
                } else {
                    drawableId = R.drawable.bg_selected_bubble_1;
                }
            }

            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(activity, drawableId);
            bubbleButton.setImageDrawable(drawable);

            bubbleButton.setOnClickListener(new QuizButtonClickListener(activity, isRocket, bubbleButton));
            bubbleButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Each button is a sixth of the screen height wide and a third tall, for example 320
            // by 640 px on a 1920 px tall screen.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    activity.screenHeight / 6,
                    activity.screenHeight / 3
            );

            // addBubbleView is called inside the argument list, so the button is added to the
            // layout before its horizontal offset is computed.
            int translateX = LayoutUtils.bubbleTranslationX(maxX, -512, LayoutUtils.addBubbleView(bubbleButton, layoutParams, layout, bubbleButton, Color.TRANSPARENT), 256);
            int duration = LayoutUtils.randomInRange(9000, 4000);

            bubbleButton.setTranslationX(translateX);
            // Starting at screenHeight places the button one screen height down, before the
            // animator moves it.
            bubbleButton.setTranslationY(startY);

            // The same -300 end value is handed to QuizMoveListener.
            ValueAnimator animator = ValueAnimator.ofFloat(startY, -300);
            LayoutUtils.prepareAnimator(animator);
            animator.setStartDelay(LayoutUtils.applyTiming(animator, duration, 2000));
            animator.addUpdateListener(new QuizMoveListener(activity, bubbleButton,-300));
            animator.start();
        }
    }


    /**
     * Runs before onCreate, so these defaults and the copied MainActivity values are what onCreate
     * sees first; the screen size is re-read there only if the copies are not positive.
     */
    public QuizGameActivity() {
        ready = true;

        targetIndex = -1;

        randomizeItems = false;

        boughtByIaps = false;
        currentLevel = 0;
        exiting = false;

        bubbleCounter = 0;

        lowMemory = MainActivity.lowMemory;
        this.screenHeight = MainActivity.screenHeight;
        this.screenWidth = MainActivity.screenWidth;

    }
    /**
     * Static entry to animateViewFloat for callers that hold the activity.
     */
    public static void animateViewOf(QuizGameActivity activity, View view, int duration, float fromY, float toY) {
        activity.animateViewFloat(view, duration, fromY, toY);
    }
}
