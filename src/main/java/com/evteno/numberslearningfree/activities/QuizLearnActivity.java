/*
 * Runs a multiple-choice number quiz over the shared MainActivity.gameList, in two sub types:
 * "correctNumber" first, then "count". Each question draws from items whose category matches
 * typeName, whose type matches subTypeName and whose rank is 2. loadNumbers marks one unselected
 * item as the question, stores its answerId in selectedNumber, and adds wrong answers until
 * numberList fills phase * gridColumns cells. The LearnAdapter shows these cells and reports back
 * through onComplete, which either grows the grid and loads the next question or, once no
 * unselected item is left, moves to the next sub type. The exiting flag, set in onBackPressed and
 * onDestroy, stops the animation helpers that check it from starting new work, and effectPlayer is
 * released before each new sound so only one effect plays at a time.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.listeners.AlphaScaleUpdateListener;
import app.game.listeners.QuizBalloonClickListener;
import app.game.listeners.QuizFloatAnimListener;
import app.game.listeners.QuizLearnClickListener;
import app.game.listeners.QuizLearnFadeListener;
import app.game.listeners.QuizLearnSlideOutListener;
import app.game.listeners.QuizNextSoundCompletionListener;
import app.game.listeners.QuizPlayEffectRunnable;
import app.game.listeners.QuizReplayClickListener;
import app.game.listeners.QuizStarAnimListener;
import app.game.listeners.QuizStarAnimatorListener;
import app.game.listeners.QuizStarEndListener;
import app.game.listeners.QuizStarSoundListener;
import app.game.listeners.QuizViewSlideUpdater;
import app.game.listeners.TranslationYUpdateListener;
import app.adapters.LearnAdapter;
import app.game.model.QuizItem;
import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;

public class QuizLearnActivity extends AppCompatActivity implements LearnAdapter.CompleteListener {
    public TextView replayText;
    public ImageButton quitButton;
    public MediaPlayer effectPlayer, backgroundPlayer;
    public RelativeLayout mainLayout;
    /**
     * Cells of the current question, with the question item among them; loadNumbers builds a new
     * list for each question.
     */
    public ArrayList<QuizItem> numberList;
    public RecyclerView recyclerView;
    public LearnAdapter cardAdapter;
    public ImageView leftQuizImage, rightQuizImage;
    public TextView typeText, subTypeText,  chooseText;
    /**
     * onCreate overwrites both defaults with the intent extras, so they are null when an extra is
     * absent; the code compares them with null checks.
     */
    public String typeName = "OneToTen";
    public String subTypeName = "correctNumber";
    public LinearLayout guideContainer;
    /**
     * gridColumns is the RecyclerView span count, phase is given to the adapter as columnCount,
     * and their product is the number of cells per question; roundCount counts questions shown at
     * the current grid size.
     */
    public int gridColumns = 2, phase = 1, roundCount = 1;
    public boolean exiting = false;
    /**
     * Reset to 0 each time launchBalloons runs.
     */
    public int clickCount = 0;
    // answer id of the current question
    public int selectedNumber = -1;
    /**
     * Copied from MainActivity's statics when the activity is built; onCreate measures the display
     * itself if either value is not positive.
     */
    public int screenHeight = MainActivity.screenHeight,
            screenWidth = MainActivity.screenWidth;
    public float density = MainActivity.screenDensity;
    public boolean lowMemory = MainActivity.lowMemory;

    /**
     * Animates a float from "from" to "to" and hands each frame to AlphaScaleUpdateListener for
     * the view; the fade listener is given the start value. Nothing starts once the activity is
     * exiting.
     */
    public static void startValueAnimation(QuizLearnActivity quizLearnActivity, View view, int duration, float from, float to) {
        if (!quizLearnActivity.exiting) {
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(duration);
            animator.addUpdateListener(new AlphaScaleUpdateListener(quizLearnActivity, view));
            animator.addListener(new QuizLearnFadeListener(quizLearnActivity, view, from));
            animator.start();
        }
    }

    /**
     * Adds the star board only if it is not already in the hierarchy, so a second call does
     * nothing. It shows one filled star and two empty ones, and pops the container from scale 0 to
     * 1.5 over 800 ms, passing star number 1 to the animator listener.
     */
    public static void showFirstStarBoard(QuizLearnActivity quizLearnActivity) {
        if (quizLearnActivity.findViewById(R.id.rl_star_board) == null) {
            // Inflated with no parent, so the layout params must be set by hand on the next line
            // before it is added to mainLayout.
            View starBoardView = ((LayoutInflater) quizLearnActivity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.layout_star_board, null);
            starBoardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            quizLearnActivity.mainLayout.addView(starBoardView);
            RelativeLayout starBoardLayout = quizLearnActivity.findViewById(R.id.rl_star_board);
            LinearLayout starBoardContainer = quizLearnActivity.findViewById(R.id.ll_star_board);
            ImageView firstStar = quizLearnActivity.findViewById(R.id.iv_star_first);
            ImageView secondStar = quizLearnActivity.findViewById(R.id.iv_star_second);
            ImageView thirdStar = quizLearnActivity.findViewById(R.id.iv_star_third);
            if (starBoardLayout != null) {
                starBoardLayout.setVisibility(View.VISIBLE);
            }
            if (starBoardContainer != null) {
                starBoardContainer.setVisibility(View.VISIBLE);
                starBoardContainer.setScaleX(0.0f);
                starBoardContainer.setScaleY(0.0f);
                quizLearnActivity.scaleViewThenNotify(starBoardContainer, 1.5f, 1.5f, 0L, 800L, 1);
            }
            if (firstStar != null) {
                firstStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_fill));
            }
            if (secondStar != null) {
                secondStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_border));
            }
            if (thirdStar != null) {
                thirdStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_border));
            }
        }
    }

    /**
     * Reuses the star board that showFirstStarBoard added and does nothing if it is absent. It
     * fills the first two stars, raises the board above siblings added after it, and replays the
     * same 0-to-1.5 pop with star number 2.
     */
    public static void showSecondStarBoard(QuizLearnActivity quizLearnActivity) {
        if (quizLearnActivity.findViewById(R.id.rl_star_board) != null) {
            RelativeLayout starBoardLayout = quizLearnActivity.findViewById(R.id.rl_star_board);
            LinearLayout starBoardContainer = quizLearnActivity.findViewById(R.id.ll_star_board);
            ImageView firstStar = quizLearnActivity.findViewById(R.id.iv_star_first);
            ImageView secondStar = quizLearnActivity.findViewById(R.id.iv_star_second);
            ImageView thirdStar = quizLearnActivity.findViewById(R.id.iv_star_third);
            if (starBoardLayout != null) {
                starBoardLayout.setVisibility(View.VISIBLE);
                starBoardLayout.bringToFront();
            }
            if (starBoardContainer != null) {
                starBoardContainer.setVisibility(View.VISIBLE);
                starBoardContainer.setScaleX(0.0f);
                starBoardContainer.setScaleY(0.0f);
                quizLearnActivity.scaleViewThenNotify(starBoardContainer, 1.5f, 1.5f, 0L, 800L, 2);
            }
            if (firstStar != null) {
                firstStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_fill));
            }
            if (secondStar != null) {
                secondStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_fill));
            }
            if (thirdStar != null) {
                thirdStar.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, R.drawable.ic_star_border));
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        //Intent
        Intent intent = getIntent();
        // loadNumbers below replaces this list with a new one, so this extra is only held until
        // then.
        numberList = (ArrayList<QuizItem>) intent.getSerializableExtra("numbers");
        this.typeName = intent.getStringExtra("typeName");
        this.subTypeName = intent.getStringExtra("subTypeName");

        //Layout Basic Data
        if (screenHeight <= 0 || screenWidth <= 0) {
            //Screen height & width
            Display display = getWindowManager().getDefaultDisplay();
            final DisplayMetrics metrics = LayoutUtils.getDisplayMetrics(display);
            this.screenWidth = metrics.widthPixels;
            this.screenHeight = metrics.heightPixels;
            this.density = getResources().getDisplayMetrics().density;
        }

        setContentView(R.layout.activity_quiz_learn);


        // Clears the selected flag on every shared item, so questions used in an earlier run can
        // be picked again.
        for (QuizItem q : MainActivity.gameList) {
            q.selected = false;
        }

        // set the text and actions
        mainLayout = findViewById(R.id.mainLayout);
        guideContainer = findViewById(R.id.ll_guide_container);
        typeText = findViewById(R.id.tv_type);
        // Text size in sp is a ninth of the screen width in dp: a 1080 px wide screen at density 3
        // is 360 dp wide, which gives a size of 40.
        typeText.setTextSize(screenWidth / density / 9);
        subTypeText = findViewById(R.id.tv_sub_type);
        subTypeText.setTextSize(screenWidth / density / 9);
        chooseText = findViewById(R.id.tv_choose_title);
        chooseText.setTextSize(screenWidth / density / 9);
        replayText = findViewById(R.id.replay);
        replayText.setOnClickListener(new QuizReplayClickListener(this));
        quitButton = findViewById(R.id.btn_quitGame);
        quitButton.setOnClickListener(new QuizLearnClickListener(this));
        // Grows the quit button to 0.75 scale over 750 ms around the pivot that scaleView sets.
        scaleView(quitButton, 0.75f, 0.75f, 750);
        leftQuizImage = findViewById(R.id.iv_left_quiz);
        // The side images are loaded at 200 by 200 and kept invisible until onComplete slides them
        // in at the end of a sub type.
        leftQuizImage.setImageBitmap(BitmapHelper.loadBitmap(getResources(), R.drawable.ic_bg_quiz_left_side, 200, 200));
        leftQuizImage.setVisibility(View.INVISIBLE);
        rightQuizImage = findViewById(R.id.iv_right_quiz);
        rightQuizImage.setImageBitmap(BitmapHelper.loadBitmap(getResources(), R.drawable.ic_bg_quiz_right_side, 200, 200));
        rightQuizImage.setVisibility(View.INVISIBLE);

        //Prepare Grid Active Item

        loadNumbers();
        int item = selectedNumber;

        //Item and Grid Height settings
        int guideContainerHeight = (int)(4*density);
        int adjustedDeviceHeight = screenHeight - guideContainerHeight ;

        // initialize the recyclerview
        recyclerView = findViewById(R.id.recyclerView);
        cardAdapter = new LearnAdapter(numberList, this, gridColumns, phase, adjustedDeviceHeight, item, lowMemory);
        cardAdapter.listener = this;
        recyclerView.setAdapter(cardAdapter);
        recyclerView.setItemAnimator(null); // Disabling animation on change
        GridLayoutManager layoutManager = new GridLayoutManager(QuizLearnActivity.this, gridColumns);
        recyclerView.setLayoutManager(layoutManager);

        //Set the texts
        String part1 = "Choose the";
        String part2 = "correct";

        chooseText.setText(part1);
        typeText.setText(part2);

        //Set the 3rd text as required
        String part3 = "number";
        // Only "correctNumber" sets the third word; for any other sub type the view keeps its text
        // from the layout.
        if (this.subTypeName != null) {
            if (this.subTypeName.equals("correctNumber")) {
                subTypeText.setText(part3);
            }
        }

        // The first effect is held back for 2 seconds after the screen is built.
        new Handler().postDelayed(new QuizPlayEffectRunnable(this), 2000);

        MainActivity.adShowCounter++;
    }

    @Override
    public void onDestroy() {
        // Set before the players are released so animation helpers that check exiting no longer
        // start sounds or animators.
        exiting = true;
        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }
        if (backgroundPlayer != null) {
            backgroundPlayer.stop();
            backgroundPlayer.reset();
            backgroundPlayer.release();
            backgroundPlayer = null;
        }
        // Called before super.onDestroy() so the activity is still in place while these resources
        // are freed.
        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * Runs after each answered question. The loop looks for any rank-2 item of the current
     * category and sub type that is still unselected. If none is found, "correctNumber" switches
     * to "count", resets the counters and flags and slides in the side images, while "count"
     * slides them in again; no question is loaded in either case. Otherwise the next-sound plays,
     * the grid counters advance and the next question is loaded into the adapter.
     */
    @Override
    public void onComplete() {
        boolean hasMore = false;
        for (QuizItem qi : MainActivity.gameList) {
            if (qi == null) {
                continue;
            }
            if (qi.category == null) {
                continue;
            }
            if (qi.category.equals(this.typeName)) {
                if (qi.type == null) {
                    continue;
                }
                if (qi.rank != 2) {
                    continue;
                }

                if (qi.type.equals(this.subTypeName) && !qi.selected) {
                    hasMore = true;
                    break;
                }
            }
        }

        if (!hasMore) {
            if (this.subTypeName != null) {
                if (this.subTypeName.equals("correctNumber")) {
                    // The count round starts like the first one, with one row of two cells, and
                    // every item becomes available again.
                    this.subTypeName = "count";
                    this.roundCount = 1;
                    this.phase = 1;
                    this.gridColumns = 2;

                    for (QuizItem q : MainActivity.gameList) {
                        q.selected = false;
                    }


                    String part1 = "Count and choose the";
                    String part2 = "answer";
                    String part3 = "correct";
                    chooseText.setText(part1);
                    // The longer "count" prompt uses a smaller size, an eleventh of the width in
                    // dp: 360 dp gives about 32.7.
                    chooseText.setTextSize(screenWidth / density / 11);
                    subTypeText.setText(part2);
                    subTypeText.setTextSize(screenWidth / density / 11);
                    typeText.setText(part3);
                    typeText.setTextSize(screenWidth / density / 11);

                    if (leftQuizImage != null) {
                        leftQuizImage.setVisibility(View.VISIBLE);
                        slideView(leftQuizImage, 2000, false, true);
                    }
                    if (rightQuizImage != null) {
                        rightQuizImage.setVisibility(View.VISIBLE);
                        slideView(rightQuizImage, 2000, true, true);
                    }

                    // The first count question is not loaded here; this call only swaps the texts
                    // and starts the side slides.
                    return;


                }
            }
            if (this.subTypeName != null) {
                if (this.subTypeName.equals("count")) {

                    if (leftQuizImage != null) {
                        leftQuizImage.setVisibility(View.VISIBLE);
                        // Alpha and clickability are set again before the slide, so the images are
                        // fully visible and can be tapped.
                        leftQuizImage.setAlpha(1.0f);
                        leftQuizImage.setClickable(true);
                        slideView(leftQuizImage, 2000, false, true);
                    }
                    if (rightQuizImage != null) {
                        rightQuizImage.setVisibility(View.VISIBLE);
                        rightQuizImage.setClickable(true);
                        rightQuizImage.setAlpha(1.0f);
                        slideView(rightQuizImage, 2000, true, true);
                    }
                }
            }

            return;
        }
        // The old player is released before a new one is made, so only one effect player exists at
        // a time.
        if (this.effectPlayer != null) {
            this.effectPlayer.stop();
            this.effectPlayer.release();
            this.effectPlayer = null;
        }
        // MediaPlayer.create returns null if the sound cannot be prepared, so both the start and
        // the completion listener are skipped in that case.
        this.effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (this.effectPlayer != null && !this.effectPlayer.isPlaying()) {
            this.effectPlayer.start();
            this.effectPlayer.setOnCompletionListener(new QuizNextSoundCompletionListener(this));
        }
        // Only "count" uses the second table; "correctNumber" and any other value use the first.
        int intSubTypeName = 0;
        if (this.subTypeName != null) {
            if (this.subTypeName.equals("count")) {
                intSubTypeName = 1;
            }
        }
        // For "correctNumber", starting at phase 1 with 2 columns: three questions at 1 by 2, then
        // two at phase 2 with 1 column, three with 2 columns, three with 3 columns, and then phase
        // 3 with 3 columns (9 cells) for every question after that.
        if (intSubTypeName == 0) {

            switch (this.phase) {
                // The last stage keeps its grid and only counts questions.
                case 3:
                    this.roundCount = roundCount + 1;
                    break;
                case 2:
                    if (this.gridColumns == 1) {
                        // The post-increment compares the old count: with roundCount 1 the test is
                        // 1 < 2, which keeps the grid and leaves roundCount at 2; the next call
                        // fails 2 < 2 and moves on.
                        if (this.roundCount++ < 2) {
                            this.phase = 2;
                            this.gridColumns = 1;
                        } else {
                            this.phase = 2;
                            this.gridColumns = 2;
                            this.roundCount = 1;
                        }

                    } else if (this.gridColumns == 2) {
                        if (this.roundCount++ < 3) {
                            this.phase = 2;
                            this.gridColumns = 2;
                        } else {
                            this.phase = 2;
                            this.gridColumns = 3;
                            this.roundCount = 1;
                        }
                    } else if (this.gridColumns == 3) {
                        if (this.roundCount++ < 3) {
                            this.phase = 2;
                            this.gridColumns = 3;
                        } else {
                            this.phase = 3;
                            this.gridColumns = 3;
                            this.roundCount = 1;
                        }
                    }
                    break;
                case 1:
                    // Two passes keep the 1 by 2 grid (roundCount goes to 2, then 3); the third
                    // fails 3 < 3 and switches to phase 2 with one column.
                    if (this.roundCount++ < 3) {
                        this.phase = 1;
                        this.gridColumns = 2;
                    } else {
                        this.phase = 2;
                        this.gridColumns = 1;
                        this.roundCount = 1;
                    }
                    break;
                default:
                    break;
            }
        } else {

            // For "count", starting at phase 1 with 2 columns, the grid after each answer runs:
            // phase 2 with 1 column, phase 1 with 2 columns, phase 2 with 1 column, then phase 2
            // with 2 columns (4 cells) from then on, since roundCount has passed 2.
            switch (this.phase) {
                case 2:
                    if (this.roundCount++ < 2) {
                        if (this.gridColumns == 1) {
                            this.phase = 1;
                            this.gridColumns = 2;
                        }
                    } else {
                        this.phase = 2;
                        this.gridColumns = 2;
                    }
                    break;
                case 1:
                    if (this.roundCount++ < 3) {
                        if (this.gridColumns == 2) {
                            this.phase = 2;
                            this.gridColumns = 1;// 1 column
                            // Undoes the post-increment, so switching to one column leaves
                            // roundCount where it was; only the phase 2 branch moves it forward.
                            this.roundCount--;
                        }
                    } else {
                        this.phase = 2;
                        this.gridColumns = 2;
                    }
                    break;
                default:
                    break;
            }
        }
        // Loads the question for the grid size just chosen, so the counters must be updated before
        // this call.
        loadNumbers();
        if (recyclerView != null && cardAdapter != null) {
            // A new layout manager is needed because the span count may have changed; the adapter
            // fields are refreshed to match the new grid and list.
            GridLayoutManager layoutManager = new GridLayoutManager(QuizLearnActivity.this, this.gridColumns);
            recyclerView.setLayoutManager(layoutManager);
            cardAdapter.spanCount = this.gridColumns;
            cardAdapter.correctAnswer = selectedNumber;
            cardAdapter.columnCount = phase;
            cardAdapter.items = numberList;
            // at least one cell even when there are no items
            cardAdapter.itemCount = cardAdapter.items != null && cardAdapter.items.size() > 0 ? cardAdapter.items.size() : 1;
            cardAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Builds the cells for one question. Candidates are the non-null shared items with matching
     * category and type and rank 2, shuffled. The first unselected candidate is marked selected,
     * so it is not asked again until the flags are cleared, and its answerId becomes
     * selectedNumber. If no unselected candidate remains, numberList stays empty, selectedNumber
     * keeps its old value and the activity finishes.
     */
    public final void loadNumbers() {


        numberList = new ArrayList<>();
        ArrayList<QuizItem> allGameList = new ArrayList<>();
        QuizItem q;

        for (int i = 0; i < MainActivity.gameList.size(); i++) {
            q = MainActivity.gameList.get(i);
            if (q == null) {
                continue;
            }
            if (q.category == null) {
                continue;
            }
            if (q.type == null) {
                continue;
            }
            boolean isQuizQuestion = false;
            if (q.type.equals(this.subTypeName) && q.rank == 2) {
                isQuizQuestion = true;
            }
            if (!isQuizQuestion) {
                continue;
            }

            if (q.category.equals(this.typeName)) {
                allGameList.add(q);
            }
        }


        if (allGameList.size() > 0) {
            Collections.shuffle(allGameList);
            // the first unused item becomes the question
            for (QuizItem qi : allGameList) {
                if (qi.selected) {
                    continue;
                }
                qi.selected = true;
                numberList.add(qi);

                selectedNumber = qi.answerId;
                break;
            }

            // fill the remaining cells with other items as wrong answers
            if (numberList.size() != 0) {
                int optionsCount;
                // Wrong answers are added only when there are at least cells - 1 candidates;
                // otherwise the list holds just the question. With phase 2 and 3 columns, 5 wrong
                // answers are taken from the front of the shuffled candidates.
                if (allGameList.size() >= this.phase * this.gridColumns - 1) {
                    optionsCount = this.phase * this.gridColumns - 1;
                    for (int i = 0; i < optionsCount; i++) {
                        // Compared by answerId, so a candidate with the question's answer is
                        // swapped for the last shuffled candidate. For example, with one wrong
                        // answer and the question at index 0, the item at the last index is used
                        // instead.
                        if (numberList.get(0).answerId != allGameList.get(i).answerId) {
                            numberList.add(allGameList.get(i));
                        } else {
                            numberList.add(allGameList.get(allGameList.size() - 1));
                        }
                    }
                }
            }
        }
        // Shuffled once the list fills the grid, so the question does not always sit in the first
        // cell.
        if (numberList != null && numberList.size() >= this.phase * this.gridColumns) {
            Collections.shuffle(numberList);
        }


        if (numberList == null || numberList.size() == 0) {
            finish();
        }
    }

    /**
     * Starts the questions of the current sub type once the star board has gone: loads the first
     * question at the current grid size, then plays the "next" effect, after which the number is
     * spoken.
     */
    public final void startQuiz() {
        // Refreshes the adapter the same way as the end of onComplete, but leaves phase,
        // gridColumns and roundCount as they are.
        loadNumbers();
        if (recyclerView != null && cardAdapter != null) {
            recyclerView.setLayoutManager(new GridLayoutManager(QuizLearnActivity.this, this.gridColumns));
            cardAdapter.spanCount = this.gridColumns;
            cardAdapter.correctAnswer = selectedNumber;
            cardAdapter.columnCount = phase;
            cardAdapter.items = numberList;
            cardAdapter.itemCount = cardAdapter.items != null && cardAdapter.items.size() > 0 ? cardAdapter.items.size() : 1;
            cardAdapter.notifyDataSetChanged();
        }
        // The same release-then-create order as onComplete keeps a single effect player alive.
        if (this.effectPlayer != null) {
            this.effectPlayer.stop();
            this.effectPlayer.release();
            this.effectPlayer = null;
        }
        this.effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
        if (this.effectPlayer != null && !this.effectPlayer.isPlaying()) {
            this.effectPlayer.start();
            this.effectPlayer.setOnCompletionListener(new QuizNextSoundCompletionListener(this));
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed() so callbacks still pending while the activity closes
        // find the flag already set.
        exiting = true;
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        // System UI is hidden again each time the activity returns to the foreground.
        MainActivity.hideSystemUi(this);
    }

    /**
     * Squeezes the view's width from 1 to 0 over 1800 ms; QuizStarEndListener is handed the
     * 0-to-1, 800 ms grow-back animator, and that animator carries the star number to
     * QuizStarSoundListener. The flip sound starts at once and replaces any effect that is
     * playing.
     */
    public static void flipStar(QuizLearnActivity quizLearnActivity, ImageView imageView, int star) {
        if (!quizLearnActivity.exiting) {
            ObjectAnimator scaleDown = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.0f, 0.0f});
            final ObjectAnimator scaleUp = ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{0.0f,1.0f});
            scaleDown.setInterpolator(new DecelerateInterpolator());
            scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleDown.setDuration(1800L);
            scaleUp.setDuration(800L);
            scaleDown.addListener(new QuizStarEndListener(quizLearnActivity, imageView, scaleUp));
            scaleUp.addListener(new QuizStarSoundListener(quizLearnActivity, star));
            scaleDown.start();

            if (quizLearnActivity.effectPlayer != null) {
                quizLearnActivity.effectPlayer.stop();
                quizLearnActivity.effectPlayer.release();
                quizLearnActivity.effectPlayer = null;
            }
            quizLearnActivity.effectPlayer = MediaPlayer.create(quizLearnActivity, R.raw.effect_flip_star);
            if (quizLearnActivity.effectPlayer != null) {
                quizLearnActivity.effectPlayer.start();
            }
        }
    }

    /**
     * Like startValueAnimation, but each frame goes to TranslationYUpdateListener and the end
     * listener also receives the toggle flag.
     */
    public static void startFlaggedValueAnimation(QuizLearnActivity quizLearnActivity, View view, int duration, float from, float to, boolean toggle) {
        if (!quizLearnActivity.exiting) {
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(duration);
            animator.addUpdateListener(new TranslationYUpdateListener(quizLearnActivity, view));
            animator.addListener(new QuizLearnSlideOutListener(quizLearnActivity, toggle, view));
            animator.start();
        }
    }

    /**
     * Launches 14 buttons that rise from below the screen to 300 px above it at staggered delays.
     * isRocket selects rockets instead of bubbles, and clickCount starts again at 0.
     */
    public static void launchBalloons(QuizLearnActivity quizLearnActivity, boolean isRocket, RelativeLayout relativeLayout) {
        quizLearnActivity.clickCount = 0;
        int deviceWidth = quizLearnActivity.screenWidth;
        int deviceHeight = quizLearnActivity.screenHeight;
        // Each pass builds one button; LayoutUtils.pickVariant picks one of five images, and any
        // value outside 0 to 4 falls back to the first.
        for (int i = 0; i < 14; i++) {
            ImageButton imageButton = new ImageButton(quizLearnActivity);
            int variant = LayoutUtils.pickVariant(i, imageButton, i, 5);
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
            Drawable drawable = android.support.v4.content.ContextCompat.getDrawable(quizLearnActivity, drawableId);
            imageButton.setImageDrawable(drawable);
            imageButton.setOnClickListener(new QuizBalloonClickListener(quizLearnActivity, isRocket, imageButton));
            imageButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Each button is a sixth of the screen height wide and a third tall: 320 by 640 px on
            // a 1920 px screen.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(quizLearnActivity.screenHeight / 6, quizLearnActivity.screenHeight / 3);
            // The value returned by LayoutUtils.addBubbleView is passed, with the screen width, to
            // bubbleTranslationX to set the button's horizontal offset.
            int translateX = LayoutUtils.bubbleTranslationX(deviceWidth, -512, LayoutUtils.addBubbleView(imageButton, layoutParams, relativeLayout, imageButton, Color.TRANSPARENT), 256);
            int duration = LayoutUtils.randomInRange(9000, 4000);
            imageButton.setTranslationX(translateX);
            // Starts one screen height down, below the visible area, and the animator below moves
            // it to -300.
            imageButton.setTranslationY(deviceHeight);
            ValueAnimator slideUpAnimator = ValueAnimator.ofFloat(new float[]{deviceHeight, -300});
            LayoutUtils.prepareAnimator(slideUpAnimator);
            // The start delay comes from LayoutUtils.applyTiming, so the buttons leave at
            // different times.
            slideUpAnimator.setStartDelay(LayoutUtils.applyTiming(slideUpAnimator, duration, 2000));
            slideUpAnimator.addUpdateListener(new QuizViewSlideUpdater(quizLearnActivity, imageButton, -300));
            slideUpAnimator.start();
        }
    }

    /**
     * Returns the list object itself; loadNumbers builds a new one for the next question, so a
     * held reference goes stale after it.
     */
    public static ArrayList<QuizItem> getNumberList(QuizLearnActivity quizLearnActivity) {
        return quizLearnActivity.numberList;
    }

    /**
     * Static forwarders to instance methods and fields, so callers that only hold the activity
     * reference can use them.
     */
    public static void scaleViewFor(QuizLearnActivity quizLearnActivity, View v, float scaleX, float scaleY, long duration) {
        quizLearnActivity.scaleView(v, scaleX, scaleY, duration);
    }

    public static int getScreenHeight(QuizLearnActivity quizLearnActivity) {
        return quizLearnActivity.screenHeight;
    }

    public static void animateFloatUpdateFor(QuizLearnActivity quizLearnActivity, View view, int duration, float fromY, float toY) {
        quizLearnActivity.animateFloatUpdate(view, duration, fromY, toY);
    }

    /**
     * Makes the view visible, then scales it around a point 66 dp from its left edge on its top
     * edge: 198 px at density 3.
     */
    public final void scaleView(View v, float scaleX, float scaleY,long duration) {
        v.setVisibility(View.VISIBLE);
        v.setPivotX(66 * density);
        v.setPivotY(0);
        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .start();
    }

    /**
     * Does nothing once exiting; QuizStarAnimatorListener is given the target scales, the view and
     * the star number.
     */
    public final void scaleViewThenNotify(final View v, float scaleX, float scaleY, long delay, long duration, final int starImageNumber) {
        if (exiting) {
            return;
        }
        v.animate()
                .scaleX(scaleX)
                .scaleY(scaleY)
                .setDuration(duration)
                .setListener(new QuizStarAnimatorListener(this, scaleX, scaleY, v, starImageNumber))
                .start();
    }

    /**
     * Runs a float animation from fromY to toY and passes each value to the listener for
     * this view.
     */
    public final void animateFloatUpdate(final View view, int duration, float fromY, float toY) {

        ValueAnimator animator = ValueAnimator.ofFloat(fromY, toY);
        animator.setDuration(duration);
        animator.addUpdateListener(new QuizFloatAnimListener(this, view));
        animator.start(); // animation starts here
    }

    /**
     * A right-side call first plays the completion sound, replacing any effect, so sliding both
     * images in gives one sound. Sliding in moves from one view width off that side to 0; sliding
     * out moves from 0 to the other side. getWidth() is 0 before layout, which leaves the
     * animation with no distance to move.
     */
    public final void slideView(final View view, int duration, final boolean isRightSide, final boolean slideIn) {
        if (this.exiting) {
            return;
        }
        if (isRightSide) {
            if (this.effectPlayer != null) {
                this.effectPlayer.stop();
                this.effectPlayer.release();
                this.effectPlayer = null;
            }
            this.effectPlayer = MediaPlayer.create(this, R.raw.sound_effect_completed_3);
            if (this.effectPlayer != null && !this.effectPlayer.isPlaying()) {
                this.effectPlayer.start();
            }
        }

        view.setVisibility(View.VISIBLE);

        int viewWidth = view.getWidth();

        TranslateAnimation slideAnimation = new TranslateAnimation(
                slideIn ? (isRightSide ? viewWidth : -viewWidth) : 0,
                slideIn ? 0 : (isRightSide ? -viewWidth : viewWidth),
                0, 0
        );
        slideAnimation.setDuration(duration); // animation duration
        // Without fill-after the view would jump back to its start offset when the animation ends.
        slideAnimation.setFillAfter(true); // set it to be the state after animation
        view.startAnimation(slideAnimation);

        slideAnimation.setAnimationListener(new QuizStarAnimListener(this, isRightSide));

    }

}
