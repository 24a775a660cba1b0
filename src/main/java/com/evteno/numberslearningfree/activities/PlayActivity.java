/*
 * Runs a swipeable quiz of number cards. onCreate keeps the MainActivity.gameList items whose
 * category or type equals the typeName extra, shows them in a ViewPager and plays each card's
 * sound as its page is selected. Reaching the last page saves history to SharedPreferences and,
 * after a delay, shows an animated three-star board. While the slideshow is playing, onResume
 * drives it with a Timer and a background loop thread. The public static helpers let the listener
 * and task classes read and set the activity's shared fields. The destroyed flag stops new
 * animations and sounds once the activity is leaving.
 */
package com.evteno.numberslearningfree.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPagerCustomDuration;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;

import app.util.LayoutUtils;
import app.adapters.CardPagerAdapter;
import app.game.listeners.PlayTranslationListener;
import app.game.listeners.PlayExitListener;
import app.game.listeners.PlayStarAnimationListener;
import app.game.listeners.StarFillAnimationListener;
import app.game.listeners.StarBoardAnimationListener;
import app.game.listeners.PlayOnPreparedListenerC;
import app.game.listeners.PlayScrollTask;
import app.game.listeners.PlayTimerTask;
import app.game.listeners.StartOnPreparedListener2;
import app.game.listeners.PlayToggleClickListener;
import app.game.listeners.PlayCloseClickListener;
import app.game.listeners.PlayTimerLoop;
import app.game.listeners.PlayShowStarsTask;
import app.game.listeners.PlayPreparedListener;
import app.game.listeners.PlayStarBoardListener;
import app.game.model.QuizItem;
import app.game.touch.PageTransformerType;
import app.game.touch.DefaultPageTransformer;
import app.game.touch.SlidePageTransformer;
import app.game.touch.FadePageTransformer;
import app.game.touch.ZoomPageTransformer;
import app.game.touch.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.Timer;

/**
 * Registers itself as the pager's page-change listener, so page selection drives sound playback
 * and star scheduling.
 */
public class PlayActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    public CardPagerAdapter adapter;
    /**
     * Only one player is held at a time: each new sound releases the previous player, then creates
     * a new one into this field.
     */
    public MediaPlayer mediaPlayer;
    public ProgressBar progressBar;
    public ViewPagerCustomDuration viewPager;
    public FrameLayout rootLayout;
    public ImageView leftQuiz, rightQuiz;
    /**
     * Created with the activity, so it posts to the thread that constructed the activity; listener
     * classes reach it through getHandler.
     */
    public Handler handler = new Handler();
    /**
     * Exists only while the slideshow runs: onResume creates it, and onPause and onDestroy cancel
     * it and set it to null.
     */
    public Timer timer;
    /**
     * Holds the last selected position; onPageSelected compares the new position with it to tell
     * forward moves from backward ones.
     */
    public int currentPage = 0;
    /**
     * Set to 4 by onResume when playing and to 0 when the user starts a drag.
     */
    public int scrollState = 4;
    public ImageButton slideShowButton, closeButton;
    /**
     * completed is set when the save and star board are scheduled, and cleared when another page
     * is selected. destroyed is set by onBackPressed and onDestroy.
     */
    public boolean playing = false, paused = false, destroyed = false, completed = false, boughtByIaps = false;
    public ArrayList<QuizItem> quizItems;
    public String typeName = "OneToTen", correctNumberKey = "correctNumber";
    /**
     * Values 10 to 14 select a page transformer in onCreate; any other value keeps the default
     * one.
     */
    public int transformerType = 10;
    public String logTag = PlayActivity.class.getSimpleName();
    public int progress = 0;
    public ImageView handGuide;
    /**
     * Written to preferences by saveHistoryAndShowStars, but only when it is non-null.
     */
    public ArrayList<Integer> history;
    /**
     * Copied from MainActivity's static fields when this activity object is constructed.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public Runnable scrollTask = new PlayScrollTask(this);
    /**
     * The pending star-board task and its handler are kept so onPageSelected can cancel them and a
     * later visit to the last page can post them again.
     */
    public Runnable delayRunnable;
    public Handler delayHandler;
    public boolean randomize = true;
    public boolean lockScreen = true;
    public int currentLevel = 0;

    /**
     * The update listener applies each animated value from fromX to toX to v, and the exit
     * listener receives the quiz flag for the end of the animation. Nothing starts once the
     * activity is destroyed.
     */
    public static void animateTranslation(final PlayActivity activity, final View v,
                                    int duration, float fromX, float toX, boolean quiz) {

        if (!activity.destroyed) {
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromX, toX);
            valueAnimator.setDuration(duration);
            valueAnimator.addUpdateListener(new PlayTranslationListener(activity, v));
            valueAnimator.addListener(new PlayExitListener(activity, quiz, v));
            valueAnimator.start();

        }

    }

    /**
     * Lets timer and loop threads run scrollTask on the UI thread, since views may only be changed
     * there.
     */
    public static void runScrollTask(PlayActivity activity) {

        activity.runOnUiThread(activity.scrollTask);

    }

    /**
     * Shrinks the star's width from 1 to 0 over 1800 ms, then hands scaleUp (0 to 1 over 800 ms)
     * to StarFillAnimationListener. At the same time it replaces the current sound with the flip
     * effect.
     */
    public static void flipStar(final PlayActivity activity, final ImageView target) {
        if (!activity.destroyed) {
            ObjectAnimator scaleDown = ObjectAnimator.ofFloat(target, "scaleX",
                    1f, 0f);

            final ObjectAnimator scaleUp = ObjectAnimator.ofFloat(target, "scaleX",
                    0f, 1f);

            scaleDown.setInterpolator(new DecelerateInterpolator());
            scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

            scaleDown.setDuration(1800);

            scaleUp.setDuration(800);

            scaleDown.addListener(new StarFillAnimationListener(activity, target, scaleUp));
            scaleUp.addListener(new StarBoardAnimationListener(activity));

            scaleDown.start();

            activity.releasePlayer(activity.mediaPlayer);
            activity.mediaPlayer = MediaPlayer.create(activity, R.raw.effect_flip_star);
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.setLooping(false);
                activity.mediaPlayer.start();
                // The prepared listener is attached after start(); MediaPlayer.create has already
                // prepared the player by then.
                activity.mediaPlayer.setOnPreparedListener(new PlayOnPreparedListenerC(activity));
            }

        }


    }

    /**
     * Inflates the star board at most once: if R.id.rl_star_board is already in the hierarchy, the
     * method does nothing. Each new board resets the three stars to the border drawable and grows
     * to 1.5 scale over 800 ms.
     */
    public static void showStarBoard(PlayActivity activity) {

        if (!activity.destroyed) {
            if (activity.findViewById(R.id.rl_star_board) == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null parent drops the layout_* attributes of the XML root, so
                // rootLayout gives the board its default FrameLayout parameters.
                View view = inflater.inflate(R.layout.layout_star_board, null);

                activity.rootLayout.addView(view);

                RelativeLayout parentRelativeLayout = activity
                        .findViewById(R.id.rl_star_board);

                LinearLayout starBoardLayout = activity
                        .findViewById(R.id.ll_star_board);
                ImageView firstStar = activity.findViewById(R.id.iv_star_first);
                ImageView secondStar = activity.findViewById(R.id.iv_star_second);
                ImageView thirdStar = activity.findViewById(R.id.iv_star_third);

                if (parentRelativeLayout != null) {
                    starBoardLayout.setVisibility(View.VISIBLE);
                }

                if (starBoardLayout != null) {
                    starBoardLayout.setVisibility(View.VISIBLE);
                    // Starting at scale 0 makes the board grow out of nothing.
                    starBoardLayout.setScaleX(0);
                    starBoardLayout.setScaleY(0);

                    activity.animateViewScale(starBoardLayout, 1.5f, 1.5f, false, 800);
                }

                if (firstStar != null) {
                    firstStar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_border));
                }

                if (secondStar != null) {
                    secondStar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_border));
                }

                if (thirdStar != null) {
                    thirdStar.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_star_border));
                }

            }

        }

    }

    // Accessors used by the listener classes
    public static int setProgress(PlayActivity activity, int progress) {
        // Returns the value it stored, so callers can assign and use it in one expression.
        activity.progress = progress;
        return progress;
    }

    public static void releasePlayer(PlayActivity activity, MediaPlayer player) {
        activity.releasePlayer(player);
    }

    public static void startSaveHistoryAndShowStars(PlayActivity activity, Handler runHandler,
                                                    Runnable runnable, int delayMillis) {
        activity.saveHistoryAndShowStars(runHandler, runnable, delayMillis);
    }

    public static void animateActivityViewScale(PlayActivity activity, View v, float scaleX,
                                                float scaleY, boolean quiz, long duration) {
        activity.animateViewScale(v, scaleX, scaleY, quiz, duration);
    }

    public static boolean isRunning(PlayActivity activity) {
        // Reports the playing flag, which is true while the slideshow is running.
        return activity.playing;
    }

    public static boolean setPlaying(PlayActivity activity, boolean playing) {
        activity.playing = playing;
        return playing;
    }

    public static boolean isCompleted(PlayActivity activity) {
        return activity.completed;
    }

    public static boolean setCompleted(PlayActivity activity, boolean completed) {
        activity.completed = completed;
        return completed;
    }

    public static ProgressBar getProgressBar(PlayActivity activity) {
        return activity.progressBar;
    }

    public static int getProgress(PlayActivity activity) {
        return activity.progress;
    }

    public static Handler getHandler(PlayActivity activity) {
        return activity.handler;
    }

    public static boolean isExiting(PlayActivity activity) {
        // Becomes true after onBackPressed or onDestroy.
        return activity.destroyed;
    }

    // Paused between onPause and onResume: the star board waits, and the progress loop restarts.
    public static boolean isStopped(PlayActivity activity) {
        return activity.paused;
    }

    public static int getScreenHeight(PlayActivity activity) {
        return activity.screenHeight;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent; the fallback to "OneToTen" below
        // runs only when gameList has items.
        typeName = intent.getStringExtra("typeName");
        currentLevel = intent.getIntExtra("current_level_game", 0);
        transformerType = intent.getIntExtra("transformer", 10);
        randomize = intent.getBooleanExtra("randomizeItem", true);
        lockScreen = intent.getBooleanExtra("lockScreen", true);
        boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);
        setContentView(R.layout.activity_play);
        rootLayout = findViewById(R.id.fl_main);
        progressBar = findViewById(R.id.progressBar);
        leftQuiz = findViewById(R.id.iv_left_quiz);
        leftQuiz.setVisibility(View.INVISIBLE);
        rightQuiz = findViewById(R.id.iv_right_quiz);
        rightQuiz.setVisibility(View.INVISIBLE);

        slideShowButton = findViewById(R.id.btnSlideShow);
        // The toggle starts or stops the slideshow, and the close button handles leaving.
        slideShowButton.setOnClickListener(new PlayToggleClickListener(this));
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new PlayCloseClickListener(this));

        handGuide = findViewById(R.id.iv_hand_guide);
        // The hand guide repeats until the user drags the first page more than 200 px (see
        // onPageScrolled).
        Animation hand = AnimationUtils.loadAnimation(this, R.anim.slide_repeat);
        handGuide.startAnimation(hand);

        // quizItems has no initializer, so on a fresh instance this branch always runs.
        if (quizItems == null || quizItems.size() == 0) {
            if (MainActivity.gameList != null && MainActivity.gameList.size() > 0) {
                if (typeName == null || typeName.isEmpty()) {
                    typeName = "OneToTen";
                }
                for (int i = 0; i < MainActivity.gameList.size(); i++) {
                    // The list is created inside the loop, so if gameList is null or empty,
                    // quizItems stays null and the adapter receives null.
                    if (quizItems == null) {
                        quizItems = new ArrayList<QuizItem>();
                    }
                    QuizItem quizItem = MainActivity.gameList.get(i);
                    if (quizItem != null) {
                        // An item is kept when its category is non-null and either its category or
                        // its type equals typeName. The type is compared only when the category
                        // differs.
                        if (quizItem.category != null && (quizItem.category.equals(typeName) || quizItem.type.equals(typeName))) {
                            quizItems.add(quizItem);
                        }

                    }
                }
            }

        }

        DisplayMetrics displayMetrics = LayoutUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        float density = getResources().getDisplayMetrics().density;
        // The screen width in dp: for example, 1080 px at density 3.0 gives a card width of 360.
        float cardWidth = displayMetrics.widthPixels / density;

        viewPager = findViewById(R.id.viewPager);
        viewPager.setScrollDurationFactor(3.0);

        adapter = new CardPagerAdapter(this, quizItems, cardWidth);

        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);


        // This preselected default is kept for transformerType values the switch does not list.
        PageTransformerType transformer = new DefaultPageTransformer();
        switch (transformerType) {
            case 10:
                transformer = new DefaultPageTransformer();
                break;
            case 11:
                transformer = new SlidePageTransformer();
                break;
            case 12:
                transformer = new FadePageTransformer();
                break;
            case 13:
                transformer = new ZoomPageTransformer();
                break;
            case 14:
                transformer = new ZoomOutPageTransformer();
                break;
        }
        // The true argument makes the pager draw its pages in reverse order, as transformers that
        // overlap pages need.
        viewPager.setPageTransformer(true, transformer);

        if (quizItems != null) {
            if (quizItems.size() > 0) {
                releasePlayer(mediaPlayer);
                // phonicResId is used as the raw sound resource of a card. ViewPager does not report
                // the first page through onPageSelected, so page 0's sound is started here.
                mediaPlayer = MediaPlayer.create(this, quizItems.get(0).phonicResId);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                }
            }
        }
        // Counts every creation of this activity in a shared static counter.
        MainActivity.adShowCounter++;

    }

    @Override
    public void onDestroy() {
        // Set first, so animation callbacks and helpers that check destroyed stop starting new
        // work during teardown.
        destroyed = true;
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (timer != null) {
            timer.cancel();
            // purge removes the cancelled PlayTimerTask from the timer's queue.
            timer.purge();
            timer = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }

        if (slideShowButton != null) {
            if (slideShowButton.getDrawable() != null) {
                // Clearing the drawable callback removes the drawable's reference back to the
                // button. The button field is set to null only when it had a drawable.
                slideShowButton.getDrawable().setCallback(null);
                slideShowButton = null;
            }
        }

        if (closeButton != null) {
            if (closeButton.getDrawable() != null) {
                closeButton.getDrawable().setCallback(null);
                closeButton = null;
            }
        }
        LayoutUtils.releaseResources();
        super.onDestroy();
    }

    /**
     * completed is set at once, so onPageSelected will not schedule a second save while one is
     * pending. history is stored as a count plus one int per index. For example, [3, 5] gives
     * Count_PlayActivityHistoryModelsType=2, IntValue_PlayActivityHistoryModelsType0=3 and
     * IntValue_PlayActivityHistoryModelsType1=5.
     */
    public final void saveHistoryAndShowStars(Handler runHandler, Runnable runnable, int delayMillis) {
        completed = true;
        if (history != null) {
            SharedPreferences pref = getSharedPreferences("PlayActivityHistoryModels"
                    + "" + "Type", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            // Saving array size
            editor.putInt("Count_" + "PlayActivityHistoryModels" + "" + "Type",
                    history.size());
            int i = 0;
            // Saving Array Data
            for (Integer model : history) {
                // The post-increment makes the key suffixes start at 0. Unboxing a null element
                // would throw.
                editor.putInt("IntValue_" + "PlayActivityHistoryModels" + "" + "Type" + i++,
                        (int) model);
            }
            // commit writes synchronously on the calling thread and returns only when the write is
            // done.
            editor.commit();

        }

        // A new Handler binds to the calling thread's looper, so this method has to run on a
        // thread that has one, such as the UI thread. The stars appear delayMillis after the call,
        // unless onPageSelected removes delayRunnable from delayHandler first.
        delayHandler = runHandler != null ? runHandler : new Handler();
        // On the first call both arguments are null, so a fresh handler and a PlayShowStarsTask
        // are created. Later calls from onPageSelected pass the stored ones back in.
        delayRunnable = runnable != null ? runnable : new PlayShowStarsTask(this);
        delayHandler.postDelayed(delayRunnable, delayMillis);

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // A user drag resets scrollState to 0, and onResume restores it to 4 while playing.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            scrollState = 0;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        if (position == 0) {
            if (positionOffsetPixels > 200) {
                if (handGuide != null) {
                    if (handGuide.getVisibility() == View.VISIBLE) {
                        handGuide.clearAnimation();
                        handGuide.setVisibility(View.INVISIBLE);
                    }

                }

            }

        }

    }
    /**
     * Stops, resets and releases the player but does not set the caller's reference to null, so
     * callers must assign a new player or null right after.
     */
    public final void releasePlayer(MediaPlayer player) {
        if (player != null) {
            player.stop();
            player.reset();
            player.release();
        }
    }

    public final void animateViewScale(View v, float scaleX, float scaleY, boolean quiz, long duration) {
        if (!destroyed) {
            // setListener replaces any listener set earlier on this view's property animator.
            v.animate().scaleX(scaleX).scaleY(scaleY).setDuration(duration)
                    .setListener(new PlayStarAnimationListener(this, quiz, scaleX, v)).start();
        }
    }

    /**
     * Moves the view horizontally by its own width. With a width of 400: returning and exiting
     * goes from 400 to 0, returning only goes from -400 to 0, exiting only goes from 0 to -400,
     * and neither goes from 0 to 400. The exit case also plays the completion sound.
     */
    public void slideView(View view, int animationLength, boolean exit, boolean returnView) {
        if (!destroyed) {
            if (exit) {
                releasePlayer(mediaPlayer);
                mediaPlayer = MediaPlayer.create(this, R.raw.sound_effect_completed_3);
                if (mediaPlayer != null) {
                    mediaPlayer.setLooping(false);
                    mediaPlayer.start();
                    mediaPlayer.setOnPreparedListener(new PlayPreparedListener(this));
                }
            }

            view.setVisibility(View.VISIBLE);

            int left = 0;
            int right = view.getWidth();

            // When returning, slide in from the side; otherwise slide out of place
            int xFrom = returnView ? (exit ? right : -right) : left;
            int xTo = returnView ? left : (exit ? -right : right);

            TranslateAnimation slideAnimation = new TranslateAnimation(
                    xFrom, xTo, 0, 0);

            slideAnimation.setDuration(animationLength);
            // TranslateAnimation does not move the view's real position, so fillAfter keeps it
            // drawn at the end offset.
            slideAnimation.setFillAfter(true);

            view.startAnimation(slideAnimation);

            slideAnimation.setAnimationListener(new PlayStarBoardListener(this, exit));
        }
    }
    @Override
    public void onPageSelected(int position) {
        try {
            // Moving forward, or reselecting the same position, hides the slideshow and close
            // buttons; moving back shows them again.
            if (currentPage <= position) {
                if (slideShowButton.getVisibility() == View.VISIBLE) {
                    slideShowButton.setVisibility(View.INVISIBLE);
                    closeButton.setVisibility(View.INVISIBLE);

                }
            } else {
                if (slideShowButton.getVisibility() == View.INVISIBLE) {
                    slideShowButton.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
            currentPage = position;
            // Reaching the last page schedules the save and the star board 2000 ms later, unless
            // the slideshow is playing or the level is already completed. Selecting any other page
            // removes delayRunnable from delayHandler and clears completed, so the stars are
            // scheduled again when the last page is reached again.
            if (quizItems != null && quizItems.size() > 0 && position == quizItems.size() - 1) {
                if (!playing && !completed) {
                    saveHistoryAndShowStars(delayHandler, delayRunnable, 2000);

                }
            } else {
                if (delayHandler != null) {
                    delayHandler.removeCallbacks(delayRunnable);
                    completed = false;
                }
            }
            // Replaces the current sound with the selected card's sound. Any exception in this
            // method is logged under logTag and not rethrown.
            releasePlayer(mediaPlayer);
            mediaPlayer = MediaPlayer.create(this, quizItems.get(position).phonicResId);
            if (mediaPlayer != null) {
                mediaPlayer.setLooping(false);
                mediaPlayer.start();
                mediaPlayer.setOnPreparedListener(new StartOnPreparedListener2(this));

            }
        } catch (Exception e) {
            Log.d(logTag, "Media player error: " + e.getMessage());
        }
    }

    public void startTimerLoop() {
        // Each call starts a new thread, and onResume calls it every time it resumes while
        // playing.
        new Thread(new PlayTimerLoop(this)).start();
    }

    @Override
    public void onPause() {
        // Cancelling the timer stops PlayTimerTask's ticks. The sound is paused rather than
        // released, so the player is kept.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // When playing, it restores the slideshow: the timer's first tick comes after 100 ms and
        // then every 1000 ms, and a new loop thread starts. The keep-screen-on flag is added while
        // playing and cleared otherwise, both only when lockScreen is set.
        super.onResume();
        MainActivity.updateScreenMetrics(this);
        if (playing) {
            slideShowButton.setSelected(true);
            if (lockScreen) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            timer = new Timer();
            scrollState = 4;
            timer.schedule(new PlayTimerTask(this), 100L, 1000L);
            progressBar.setVisibility(View.VISIBLE);
            startTimerLoop();
        } else if (lockScreen) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        paused = false;
    }

    @Override
    public void onBackPressed() {
        // Set before the activity finishes, so pending animations and listeners see it before
        // onDestroy runs.
        destroyed = true;
        super.onBackPressed();
    }

}
