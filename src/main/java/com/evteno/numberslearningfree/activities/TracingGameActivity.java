/*
 * Runs a number-tracing game in which each step shows a target image and a trail of dots that the
 * player traces in order with a finger. DrawView turns touches into ink. It sends each press and
 * move to onTouchAt, which marks dots reached by distance and order, and each release to
 * checkProgress, which either resets the step or advances stepIndex. showNextNumber drops in a
 * thumbnail for a new number, and loadStep builds the current step's dots from placements or a raw
 * path image, scaled from a 1280 by 720 layout. Steps sharing a group follow one another without
 * the thumbnail drop, and after the last step floating buttons are launched as a celebration. The
 * fields are public and the static wrappers at the end expose the private methods, so code holding
 * an activity reference, such as the listeners built here with this, can read and drive the same
 * state.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;
import shared.graphics.BitmapHelper;

import app.game.core.callback.TouchCallback;
import app.game.listeners.NumberStep15;
import app.game.listeners.NumberStep16;
import app.game.listeners.NumberStep17;
import app.game.listeners.TracingTwelveItem;
import app.game.listeners.TracingThirteenItem;
import app.game.listeners.TracingThirteenVariantItem;
import app.game.listeners.TracingTimerTask;
import app.game.listeners.TracingFourteenOne;
import app.game.listeners.TracingFourteenTwo;
import app.game.listeners.TracingFourteenThree;
import app.game.listeners.TracingFifteenOne;
import app.game.listeners.TracingFifteenItemOne;
import app.game.listeners.TracingFifteenItemTwo;
import app.game.listeners.TracingSixteenItemOne;
import app.game.listeners.TracingSixteenItemTwo;
import app.game.listeners.TracingSeventeenPathA;
import app.game.listeners.TracingSeventeenPathB;
import app.game.listeners.TracingButtonClickListener;
import app.game.listeners.TracingEighteenPath;
import app.game.listeners.TracingNumberEighteen;
import app.game.listeners.TracingNumberNineteenA;
import app.game.listeners.TracingNumberNineteenB;
import app.game.listeners.TracingNumberTwenty;
import app.game.listeners.TracingPathItem;
import app.game.listeners.TranslationUpdateListener;
import app.game.listeners.TracingPathAnimationListener;
import app.game.listeners.TracingCompletionListener;
import app.game.listeners.TracingScaleListener;
import app.game.listeners.TracingAnimationEndListener;
import app.game.listeners.TracingSequenceListener;
import app.game.listeners.TracingBalloonClickListener;
import app.game.listeners.TracingFloatAnimatorListener;
import app.game.listeners.TracingDigitZero;
import app.game.listeners.TracingDigitOne;
import app.game.listeners.TracingItemTwo;
import app.game.listeners.TracingItemThree;
import app.game.listeners.TracingItemFour;
import app.game.listeners.TracingItemFourVariant;
import app.game.listeners.TracingFiveItem;
import app.game.listeners.TracingFiveAltItem;
import app.game.listeners.TracingSixItem;
import app.game.listeners.TracingSevenItem;
import app.game.listeners.TracingTimerTask2;
import app.game.listeners.TracingEightItem;
import app.game.listeners.TracingNineItem;
import app.game.listeners.TracingTenItem;
import app.game.listeners.TracingNumberItem;
import app.game.model.ItemPlacement;
import app.game.model.TracingItem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;

public class TracingGameActivity extends AppCompatActivity implements TouchCallback {
    /**
     * Dot image decoded at one eighth of the bitmap bounds, so 64 px or 32 px. Every dot view of
     * every step shows this same bitmap.
     */
    public Bitmap dotBitmap = null;
    /**
     * Hand hint view, positioned by its top-left corner, so every placement subtracts half its
     * width and height to center it on a point.
     */
    public ImageView handGuide;
    public Paint pathPaint;
    /**
     * Dots the player must reach in order, in ink-bitmap pixels. A true visible flag means the dot
     * has been reached, and its view is then hidden.
     */
    public ArrayList<ItemPlacement> dotPoints;
    /**
     * Every scaled point of the step, fixed ones included, used to place the hand. For non-fixed
     * points it holds the same objects as dotPoints.
     */
    public ArrayList<ItemPlacement> guidePoints;
    /**
     * Parallel to dotPoints by index, with one entry per dot and null where the dot is hidden, so
     * after loadStep index i names the same dot in both lists.
     */
    public ArrayList<ImageView> dotViews;
    /**
     * Short sound restarted when the first dot, a dot at an even index or the last dot is reached.
     */
    public MediaPlayer tingPlayer;
    public ImageView thumbBackground;
    /**
     * Played on every miss in onTouchAt.
     */
    public MediaPlayer wrongPlayer;
    /**
     * Celebration buttons are inserted at index 0 of this layer.
     */
    public RelativeLayout gameLayer;
    /**
     * Holds DrawView and the target image; hidden while a new number's thumbnail is shown.
     */
    public RelativeLayout wrapper;
    /**
     * Holds one container per visible dot; emptied at the start of each loadStep.
     */
    public RelativeLayout targetItems;
    public TracingGameActivity.DrawView drawView;


    public ImageView targetImage;
    public ImageView numberThumb;
    /**
     * Steps in play order. Consecutive steps with equal group are parts of one number, and
     * onCreate may cut the list short.
     */
    public ArrayList<TracingItem> numberSteps;
    public ImageButton quitButton;
    /**
     * At most one timer is held: it is created in onCreate, and in onResume only when null, and it
     * is cancelled and nulled in onPause, onDestroy and at the end of the game.
     */
    public Timer guideTimer;
    /**
     * Cleared on a press and set again by checkProgress whenever revealIndex is 0.
     */
    public boolean guideVisible = true;
    /**
     * Gates touches and checkProgress; false while a thumbnail plays and between steps.
     */
    public boolean stepActive = true;
    /**
     * Set once every dot is reached; later touches then count as hits until checkProgress
     * advances.
     */
    public boolean stepFinished = false;
    /**
     * Index into numberSteps; only checkProgress increments it, while showNextNumber and loadStep
     * read it.
     */
    public int stepIndex = 0;
    /**
     * Touches are refused while this is above zero; resetHandGuide sets it back to 0.
     */
    public int revealIndex = 0;
    /**
     * Reset to 0 on each accepted touch, in loadStep, on resume and in resetHandGuide.
     */
    public int idleCounter = 0;
    public int lapCounter = 0;
    public boolean destroyed = false;
    public int bubbleIndex = 0;
    public boolean boughtByIaps = false;

    /**
     * Copied from MainActivity's statics when the activity object is constructed; onCreate
     * measures the display itself only when those are not positive.
     */
    public int screenHeight = MainActivity.screenHeight;
    public int screenWidth = MainActivity.screenWidth;
    public float screenDensity = MainActivity.screenDensity;
    public boolean lowMemory = MainActivity.lowMemory;
    /**
     * Decode bounds for full-size images, lowered to 256 in onCreate when lowMemory.
     */
    public int bitmapWidth = 512;
    public int bitmapHeight = 512;
    /**
     * Reused for several sounds; each new sound stops and releases the previous player before
     * creating the next.
     */
    public MediaPlayer effectPlayer;

    /**
     * Handles a touch from DrawView, where action 0 is a press and 1 is a move. Returns true only
     * when the gesture should keep going. Returns false while the step is inactive or while
     * revealIndex is above zero.
     */
    private boolean onTouchAt(float x, float y, int action) {
        if (stepActive) {
            idleCounter = 0;
            if (revealIndex <= 0) {
                float handWidth = handGuide.getWidth();
                float handHeight = handGuide.getHeight();
                // The hand is centered on the finger before the hit test, which the distance check
                // in the return value depends on.
                handGuide.setX(x - handWidth / 2);
                handGuide.setY(y - handHeight / 2);
                if (action == 0) {
                    // A press takes over from the hint, clearing guideVisible and stopping any
                    // running hand animation.
                    guideVisible = false;
                    handGuide.clearAnimation();
                }
                if (drawView != null) {
                    if (dotPoints != null && dotPoints.size() > 1) {
                        boolean hitAny;

                        // Once finished, every further point counts as a hit, so the rest of the
                        // stroke is accepted.
                        if (stepFinished) {
                            hitAny = true;
                        } else {
                            int minIndex = 0;
                            int minD = -1;
                            if (dotPoints != null && dotPoints.size() > 0) {
                                for (ItemPlacement itemPlacement : dotPoints) {
                                    Point ptMatch = itemPlacement.position;
                                    float dx = ptMatch.x - x;
                                    float dy = ptMatch.y - y;
                                    // Pixel distance, truncated to int.
                                    int d = (int) Math.sqrt(dy * dy + dx * dx);
                                    // The first dot sets minD; a later dot takes the index only
                                    // when it is nearer, a distance of 0 included.
                                    if (minD >= 0) {
                                        if (minD <= d) {
                                            continue;
                                        }
                                        minIndex = dotPoints.indexOf(itemPlacement);
                                    }
                                    minD = d;
                                }
                            }
                            // The nearest dot is a candidate only within 100 px. For example,
                            // nearest at 80 px is a hit and nearest at 120 px is a miss.
                            if (minD < 100) {
                                hitAny = true;
                            } else {
                                hitAny = false;
                            }

                            boolean startExact = false;
                            // The first dot is marked reached on any touch, hit or miss, and this
                            // also plays the sound.
                            if (!dotPoints.get(0).visible) {
                                dotPoints.get(0).visible = true;
                                if (dotViews != null && dotViews.size() > 0) {
                                    if (dotViews.get(0) != null) {
                                        dotViews.get(0).setVisibility(View.INVISIBLE);
                                        startExact = true;
                                    }
                                }
                            }
                            // A dot counts only if every earlier dot is already reached. With dots
                            // 0 and 1 reached, touching near dot 3 leaves it unreached because dot
                            // 2 is not.
                            if (hitAny) {
                                boolean previousVisible = true;
                                for (int i = 0; i < minIndex; i++) {
                                    if (!dotPoints.get(i).visible) {
                                        previousVisible = false;
                                        break;
                                    }
                                }
                                if (previousVisible) {
                                    if (!dotPoints.get(minIndex).visible) {
                                        dotPoints.get(minIndex).visible = true;
                                        if (dotViews != null && dotViews.size() > minIndex) {
                                            if (dotViews.get(minIndex) != null) {
                                                dotViews.get(minIndex).setVisibility(View.INVISIBLE);
                                            }
                                        }
                                        // The sound marks every second dot and the last one, not
                                        // each dot.
                                        if (minIndex % 2 == 0 || minIndex == dotPoints.size() - 1) {
                                            startExact = true;
                                        }
                                    }
                                }
                                // The hit becomes whether the nearest dot is now reached, so a
                                // touch that skips ahead of the order becomes a miss.
                                hitAny = dotPoints.get(minIndex).visible;
                            }

                            // Seeking to 0 while still playing restarts the sound, so quickly
                            // reached dots each get it.
                            if (startExact && tingPlayer != null) {
                                if (tingPlayer.isPlaying()) {
                                    tingPlayer.seekTo(0);
                                } else {
                                    tingPlayer.start();
                                }
                            }

                            // startExact is reused from here on to mean that every dot is reached.
                            startExact = true;

                            for (int i = 0; i < dotPoints.size(); ++i) {
                                if (!dotPoints.get(i).visible) {
                                    startExact = false;
                                    break;
                                }
                            }

                            if (startExact) {
                                stepFinished = true;
                                hitAny = true;
                            }
                        }

                        // A miss undoes the whole step: the wrong sound plays, the hand returns to
                        // the first guide point, every dot view is shown again and every reached
                        // flag is cleared. checkProgress clears the ink on release.
                        if (!hitAny) {
                            if (wrongPlayer != null) {
                                wrongPlayer.start();
                            }
                            if (guidePoints != null && guidePoints.size() > 0) {
                                handGuide.setX(guidePoints.get(0).position.x - handWidth / 2);
                                handGuide.setY(guidePoints.get(0).position.y - handHeight / 2);
                            }
                            if (dotPoints != null && dotPoints.size() > 0) {

                                for (int i = 0; i < dotPoints.size(); ++i) {
                                    if (dotViews != null && dotViews.size() > i) {
                                        if (dotViews.get(i) != null) {
                                            dotViews.get(i).setVisibility(View.VISIBLE);
                                        }
                                    }
                                    dotPoints.get(i).visible = false;
                                }
                            }
                        }
                    }
                }
                // Without a miss the hand was centered on the touch, so this is half the hand's
                // diagonal. A 160 by 160 hand gives about 113, under 200, and the gesture goes on.
                // After a miss the hand sits at the first guide point, and the result depends on
                // the touch's distance from it.
                float dx = handGuide.getX() - x;
                float dy = handGuide.getY() - y;

                return (float) Math.sqrt(dy * dy + dx * dx) < 200.0F;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Runs on each finger release. An unfinished step with any unreached dot is reset, with dots
     * shown, the hand at the start and the ink cleared. Otherwise the step ends, and the next step
     * or the end of the game follows.
     */
    private void checkProgress() {
        if (revealIndex == 0) {
            guideVisible = true;
        }
        if (stepActive) {
            // A null or empty dot list counts as all reached.
            boolean checked = true;
            if (dotPoints != null && dotPoints.size() > 0) {
                for (ItemPlacement itemPlacement : dotPoints) {
                    if (!itemPlacement.visible) {
                        checked = false;
                        break;
                    }
                }
            }
            if (!stepFinished && !checked) {
                if (dotPoints != null && dotPoints.size() > 0) {
                    for (int i = 0; i < dotPoints.size(); ++i) {
                        if (dotViews != null && dotViews.size() > i) {
                            if (dotViews.get(i) != null) {
                                dotViews.get(i).setVisibility(View.VISIBLE);
                            }
                        }
                        dotPoints.get(i).visible = false;
                    }
                    if (guidePoints != null && guidePoints.size() > 0) {
                        float handWidth = handGuide.getWidth();
                        float handHeight = handGuide.getHeight();
                        handGuide.setX(guidePoints.get(0).position.x - handWidth / 2);
                        handGuide.setY(guidePoints.get(0).position.y - handHeight / 2);
                    }
                    if (drawView != null && drawView.getBitmap() != null) {
                        drawView.clearCanvas();
                    }
                }
            } else {
                if (handGuide != null) {
                    handGuide.setVisibility(View.INVISIBLE);
                }
                // Touches stay off until the next step's loadStep or resetHandGuide turns them on.
                stepActive = false;
                stepFinished = false;
                ++stepIndex;
                // If a next step exists and shares the group, the next part of the same number
                // loads at once through showNextNumber. If its group is new, effectPlayer, when
                // set, is started and TracingCompletionListener is attached to its completion.
                if (stepIndex > 0 && numberSteps.size() > stepIndex) {
                    TracingItem leftItem = numberSteps.get(stepIndex - 1);
                    TracingItem rightItem = numberSteps.get(stepIndex);
                    stepActive = false;
                    if (leftItem.group == rightItem.group) {
                        showNextNumber();
                    } else {
                        if (effectPlayer != null) {
                            effectPlayer.start();
                            effectPlayer.setOnCompletionListener(new TracingCompletionListener(this));
                        }
                    }
                } else {
                    // Past the last step, the claps play, the hand timer stops and the celebration
                    // launches.
                    stepActive = false;
                    if (effectPlayer != null) {
                        effectPlayer.stop();
                        effectPlayer.release();
                        effectPlayer = null;
                    }
                    effectPlayer = MediaPlayer.create(this, R.raw.main_claps);
                    if (effectPlayer != null && !effectPlayer.isPlaying()) {
                        effectPlayer.start();
                    }
                    if (guideTimer != null) {
                        guideTimer.cancel();
                        guideTimer.purge();
                        guideTimer = null;
                    }
                    Random random = new Random();
                    // One coin flip picks rockets or bubbles for the whole batch.
                    boolean rockets = random.nextInt(2) % 2 == 0;
                    bubbleIndex = 0;
                    // celebration: rockets or bubbles float up from the bottom of the screen
                    for (int i = 0; i < 14; ++i) {
                        ImageButton popBall = new ImageButton(this);
                        popBall.setTag(i);
                        // i % 5 selects one of five images, so the 14 buttons use images 0 to 4
                        // twice, then 0 to 3 once more.
                        int index = i % 5;
                        int drawable = R.drawable.bg_selected_bubble_1;
                        if (rockets) {
                            switch (index) {
                                case 0:
                                default:
                                    drawable = R.drawable.bg_selected_rocket_1;
                                    break;
                                case 1:
                                    drawable = R.drawable.bg_selected_rocket_2;
                                    break;
                                case 2:
                                    drawable = R.drawable.bg_selected_rocket_3;
                                    break;
                                case 3:
                                    drawable = R.drawable.bg_selected_rocket_4;
                                    break;
                                case 4:
                                    drawable = R.drawable.bg_selected_rocket_5;
                                    break;
                            }
                        } else {
                            switch (index) {
                                case 0:
                                default:
                                    drawable = R.drawable.bg_selected_bubble_1;
                                    break;
                                case 1:
                                    drawable = R.drawable.bg_selected_bubble_2;
                                    break;
                                case 2:
                                    drawable = R.drawable.bg_selected_bubble_3;
                                    break;
                                case 3:
                                    drawable = R.drawable.bg_selected_bubble_4;
                                    break;
                                case 4:
                                    drawable = R.drawable.bg_selected_bubble_5;
                                    break;
                            }
                        }
                        popBall.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(this, drawable));
                        popBall.setOnClickListener(new TracingBalloonClickListener(this, rockets, popBall));
                        popBall.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        // Each button is a sixth of the screen height wide and a third tall.
                        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(this.screenHeight / 6, this.screenHeight / 3);
                        popBall.setLayoutParams(params);
                        // Index 0 places each button beneath the layer's existing children.
                        gameLayer.addView(popBall, 0);
                        // Random x from 256 to screenWidth minus 257. nextInt needs a positive
                        // bound, so this requires screenWidth above 512.
                        int translationX = new Random().nextInt(screenWidth - 512) + 256;
                        // Each rise lasts 4000 to 12999 ms and starts after up to 1999 ms, so the
                        // buttons leave at staggered times.
                        int animLength = new Random().nextInt(9000) + 4000;
                        popBall.setTranslationX(translationX);
                        popBall.setTranslationY(screenHeight);
                        // Values run from the bottom edge to 300 px above the top, and each update
                        // goes to TracingFloatAnimatorListener together with -300.
                        ValueAnimator verticalAnimator = ValueAnimator.ofFloat(screenHeight, -300.0f);
                        verticalAnimator.setInterpolator(new LinearInterpolator());
                        verticalAnimator.setDuration(animLength);
                        verticalAnimator.setStartDelay(new Random().nextInt(2000));
                        verticalAnimator.addUpdateListener(new TracingFloatAnimatorListener(this, popBall, -300));
                        verticalAnimator.start();
                    }

                }
            }
        }
    }

    /**
     * Presents the number at stepIndex. A step continuing its predecessor's group just swaps the
     * thumbnail and calls loadStep without sound. Any other step drops the thumbnail in with a
     * bounce, scales it, plays a sound and hands the drop's end to TracingAnimationEndListener.
     */
    public final void showNextNumber() {
        if (!destroyed && numberSteps != null && numberSteps.size() > stepIndex) {
            // Touches stay off while the thumbnail is being presented.
            stepActive = false;
            if (wrapper != null) {
                wrapper.setVisibility(View.INVISIBLE);
            }
            if (targetItems != null) {
                targetItems.setVisibility(View.INVISIBLE);
            }
            TracingItem item = numberSteps.get(stepIndex);
            if (item != null) {
                int drawableRes = item.drawableRes;
                // Step 0 always keeps drawableRes.
                if (stepIndex > 0) {
                    // A step followed by another part of its group shows altDrawableRes. For
                    // example, if steps 5 and 6 share a group and step 7 does not, step 5 shows
                    // altDrawableRes with the drop, and step 6 shows drawableRes and loads at
                    // once.
                    if (numberSteps.size() > stepIndex + 1) {
                        if (numberSteps.get(stepIndex + 1).group == item.group) {
                            drawableRes = item.altDrawableRes;
                        } else {
                            drawableRes = item.drawableRes;
                        }
                    }
                    if (numberSteps.size() > stepIndex - 1) {
                        if (numberSteps.get(stepIndex - 1).group == item.group) {
                            Bitmap bitmap = BitmapHelper.loadBitmap(getResources(), drawableRes, bitmapWidth, bitmapHeight);
                            numberThumb.setImageBitmap(bitmap);
                            stepActive = true;
                            loadStep(false);
                            return;
                        }
                    }
                }

                Bitmap bitmap = BitmapHelper.loadBitmap(getResources(), drawableRes, bitmapWidth, bitmapHeight);
                numberThumb.setImageBitmap(bitmap);
                numberThumb.setVisibility(View.VISIBLE);
                // Height is 0 before the first layout; screenHeight is then used so the drop still
                // begins above the view's place.
                float currentHeight = numberThumb.getHeight();
                if (currentHeight == 0) {
                    currentHeight = screenHeight;
                }
                // The drop starts one view-height above the view's place and bounces down over
                // 2250 ms; fillAfter false leaves no offset afterward.
                TranslateAnimation animation = new TranslateAnimation(0f, 0f, -currentHeight, 0);
                animation.setInterpolator(new BounceInterpolator());
                animation.setDuration(2250);
                animation.setFillAfter(false);
                numberThumb.startAnimation(animation);
                // startAnimation only schedules the animation, so attaching the listener afterward
                // still gets its callbacks.
                animation.setAnimationListener(new TracingAnimationEndListener(this));
                if (numberThumb != null) {
                    // Scale is reset to 1 first; scaleView then animates X to 0.75 and Y to 1 over
                    // 500 ms.
                    numberThumb.setScaleX(1.0f);
                    numberThumb.setScaleY(1.0f);
                    scaleView(numberThumb, 0.75f, 1.0f, 500);
                }
                if (effectPlayer != null) {
                    effectPlayer.stop();
                    effectPlayer.release();
                    effectPlayer = null;
                }

                // Replaces any earlier effect sound with the next-number sound.
                effectPlayer = MediaPlayer.create(this, R.raw.effect_next);
                if (effectPlayer != null) {
                    effectPlayer.start();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra counts as not bought, which limits the steps below.
        boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);
        setContentView(R.layout.activity_tracing_game);
        bitmapWidth = !lowMemory ? 512 : 256;
        bitmapHeight = !lowMemory ? 512 : 256;
        thumbBackground = findViewById(R.id.iv_thumb_bg);
        Bitmap bitmap = BitmapHelper.loadBitmap(getResources(), R.drawable.ic_tracing_game_thumb_bg, bitmapWidth, bitmapHeight);
        thumbBackground.setImageBitmap(bitmap);
        // Dot bitmap at one eighth of the bounds, so 64 px, or 32 px when lowMemory.
        dotBitmap = BitmapHelper.loadBitmap(getResources(), R.drawable.ic_bg_catching_apple_selected, bitmapWidth / 8, bitmapHeight / 8);

        // 36 steps in play order, each built with this activity.
        numberSteps = new ArrayList<>();
        numberSteps.add(new TracingDigitZero(this));
        numberSteps.add(new TracingDigitOne(this));
        numberSteps.add(new TracingItemTwo(this));
        numberSteps.add(new TracingItemThree(this));
        numberSteps.add(new TracingItemFour(this));
        numberSteps.add(new TracingItemFourVariant(this));
        numberSteps.add(new TracingFiveItem(this));
        numberSteps.add(new TracingFiveAltItem(this));
        numberSteps.add(new TracingSixItem(this));
        numberSteps.add(new TracingSevenItem(this));
        numberSteps.add(new TracingEightItem(this));
        numberSteps.add(new TracingNineItem(this));
        numberSteps.add(new TracingTenItem(this));

        numberSteps.add(new TracingNumberItem(this));
        numberSteps.add(new NumberStep15(this));
        numberSteps.add(new NumberStep16(this));
        numberSteps.add(new NumberStep17(this));
        numberSteps.add(new TracingTwelveItem(this));
        numberSteps.add(new TracingThirteenItem(this));
        numberSteps.add(new TracingThirteenVariantItem(this));
        numberSteps.add(new TracingFourteenOne(this));
        numberSteps.add(new TracingFourteenTwo(this));
        numberSteps.add(new TracingFourteenThree(this));
        numberSteps.add(new TracingFifteenOne(this));
        numberSteps.add(new TracingFifteenItemOne(this));
        numberSteps.add(new TracingFifteenItemTwo(this));
        numberSteps.add(new TracingSixteenItemOne(this));
        numberSteps.add(new TracingSixteenItemTwo(this));
        numberSteps.add(new TracingSeventeenPathA(this));
        numberSteps.add(new TracingSeventeenPathB(this));
        numberSteps.add(new TracingEighteenPath(this));
        numberSteps.add(new TracingNumberEighteen(this));
        numberSteps.add(new TracingNumberNineteenA(this));
        numberSteps.add(new TracingNumberNineteenB(this));
        numberSteps.add(new TracingNumberTwenty(this));
        numberSteps.add(new TracingPathItem(this));

        // Without the purchase, the list is cut just before the first step named ElevenToTwenty,
        // or after 10 steps if there is none. If that step sits at index 13, steps 0 to 12 remain.
        int max_free_steps = 10;
        if (numberSteps != null && numberSteps.size() > max_free_steps) {
            if (!boughtByIaps) {
                int index = max_free_steps;
                for (TracingItem item : numberSteps) {
                    if (item.name == "ElevenToTwenty") {
                        index = numberSteps.indexOf(item);
                        break;
                    }
                }
                // The sublist is copied into a new list, so it no longer refers to the full list.
                numberSteps = new ArrayList<>(numberSteps.subList(0, index));
            }
        }
        handGuide = findViewById(R.id.tv_hand_guide);
        gameLayer = findViewById(R.id.rl_tracing_game);
        if (!destroyed) {
            // The display is measured only if MainActivity has not done it. On API 17 and up the
            // real size, which includes system bars, replaces the plain size when the two differ.
            if (MainActivity.screenHeight <= 0 || MainActivity.screenWidth <= 0) {
                Display display = getWindowManager().getDefaultDisplay();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                display.getMetrics(displayMetrics);
                float density = getResources().getDisplayMetrics().density;
                Point displaySize = new Point();
                display.getSize(displaySize);
                int screenWidth = displaySize.x;
                int screenHeight = displaySize.y;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getRealMetrics(metrics);
                    if (displayMetrics.widthPixels != metrics.widthPixels || displayMetrics.heightPixels != metrics.heightPixels) {
                        screenWidth = metrics.widthPixels;
                        screenHeight = metrics.heightPixels;
                    }
                }
                this.screenWidth = screenWidth;
                this.screenHeight = screenHeight;
                this.screenDensity = density;
            }
            wrapper = findViewById(R.id.rl_wrapper);
            targetItems = findViewById(R.id.rl_target_items);
            numberThumb = findViewById(R.id.iv_thumb_number);
            // DrawView is added before targetImage, so the target image draws over the ink.
            drawView = new TracingGameActivity.DrawView(this);
            wrapper.addView(drawView);
            targetImage = new ImageView(this);
            targetImage.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            targetImage.setLayoutParams(params);
            wrapper.addView(targetImage);
            // Stroke paint shared by the live stroke and the committed ink; its width scales with
            // density, for example 160 px at density 2.
            pathPaint = new Paint();
            pathPaint.setAntiAlias(true);
            pathPaint.setDither(true);
            pathPaint.setColor(Color.parseColor("#9fda40"));
            pathPaint.setStyle(Paint.Style.STROKE);
            pathPaint.setStrokeJoin(Paint.Join.ROUND);
            pathPaint.setStrokeCap(Paint.Cap.ROUND);
            pathPaint.setStrokeWidth(80.0f * screenDensity);
            // showNextNumber sets stepActive to false, so onTouchAt refuses touches until a step
            // loads, even though the players below are created after this call.
            showNextNumber();
            quitButton = findViewById(R.id.btn_quitGame);
            quitButton.setOnClickListener(new TracingButtonClickListener(this));
            // Any earlier player is released before a new one is created, so only one of each is
            // held.
            if (tingPlayer != null) {
                tingPlayer.stop();
                tingPlayer.release();
                tingPlayer = null;
            }
            tingPlayer = MediaPlayer.create(this, R.raw.effect_ting_ting);
            if (wrongPlayer != null) {
                wrongPlayer.stop();
                wrongPlayer.release();
                wrongPlayer = null;
            }
            wrongPlayer = MediaPlayer.create(this, R.raw.effect_wrong6);
        }

        // The first timer runs TracingTimerTask2 every 1000 ms after 100 ms. onResume, which
        // follows, finds it set and keeps it; only after a pause does onResume create a
        // TracingTimerTask instead.
        guideTimer = new Timer();
        guideTimer.schedule(new TracingTimerTask2(this), 100, 1000);
        // Counts each game screen created in MainActivity's shared counter.
        MainActivity.adShowCounter++;
    }

    /**
     * Builds the current step: target image, dots and hand path. It then clears the ink and starts
     * the stroke at the first dot, and playStepSound also plays the step's own sound. When
     * stepIndex is past the list, it finishes the activity.
     */
    public final void loadStep(boolean playStepSound) {
        idleCounter = 0;
        stepActive = true;
        if (numberSteps == null || numberSteps.size() <= stepIndex) {
            finish();
            return;
        }
        TracingItem item = numberSteps.get(stepIndex);
        if (item == null) {
            return;
        }
        wrapper.setVisibility(View.VISIBLE);
        if (targetItems != null) {
            targetItems.setVisibility(View.VISIBLE);
        }
        // Old dot containers are removed and dotViews starts empty, so no views from the last step
        // remain.
        targetItems.removeAllViews();
        dotViews = new ArrayList<>();
        Bitmap bitmap = BitmapHelper.loadBitmap(this.getResources(), item.targetRes, bitmapWidth, bitmapHeight);
        targetImage.setImageBitmap(bitmap);
        ArrayList<ItemPlacement> points = null;
        // The step's own placements are used only when there are at least two; otherwise points
        // come from the raw path image.
        if (item.placements != null && item.placements.size() >= 2) {
            points = item.placements;
        } else {
            // path points are the black pixels of the raw path image
            InputStream pathStream = getResources().openRawResource(item.pathRawRes);
            Bitmap pathBitmap = BitmapFactory.decodeStream(pathStream);
            try {
                pathStream.close();
            } catch (IOException e) {
                // The pixels are already decoded.
            }
            int w = pathBitmap.getWidth();
            int h = pathBitmap.getHeight();
            // Scanning goes row by row and left to right, so points are ordered by row, then by
            // column.
            points = new ArrayList();
            for (int row = 0; row < h; ++row) {
                for (int col = 0; col < w; ++col) {
                    int ptColor = pathBitmap.getPixel(col, row);
                    // Only exact opaque black matches, so pixels of any other color add no point.
                    if (ptColor == Color.BLACK) {
                        points.add(new ItemPlacement(new Point(col, row)));
                    }
                }
            }

            // drop points lying right next to the previous one
            ArrayList<Integer> delList = new ArrayList();
            if (points.size() > 1) {
                // The first and last points are never removed, and each point is compared with its
                // neighbor in the unfiltered list. A run of adjacent pixels therefore keeps only
                // its first point: (10,10), (11,10), (12,10), (40,40) becomes (10,10), (40,40).
                for (int i = 1; i < points.size() - 1; ++i) {
                    ItemPlacement currPlacement = points.get(i);
                    ItemPlacement prevPlacement = points.get(i - 1);
                    if (Math.abs(currPlacement.position.x - prevPlacement.position.x) < 3
                            && Math.abs(currPlacement.position.y - prevPlacement.position.y) < 3) {
                        delList.add(i);
                    }
                }
            }

            if (delList.size() > 0) {
                // Removing from the highest index down keeps the stored lower indices valid; with
                // an int argument, remove takes the index, not the value.
                for (int i = delList.size() - 1; i >= 0; --i) {
                    int eleIndex = delList.get(i);
                    if (points.size() > eleIndex) {
                        points.remove(eleIndex);
                    }
                }
            }
        }

        if (points.size() > 1) {
            // A screen-sized ink bitmap is made only if DrawView has none from onSizeChanged yet.
            if (drawView.getBitmap() == null) {
                drawView.setBitmap(Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888));
            }
            dotPoints = new ArrayList<>();
            guidePoints = new ArrayList<>();
            bitmap = drawView.getBitmap();
            int inkWidth = bitmap.getWidth();
            int inkHeight = bitmap.getHeight();
            if (dotViews == null) {
                dotViews = new ArrayList<>();
            }
            for (ItemPlacement placement : points) {
                // Dot size in px, for example 1080 / (6 × 3) = 60 at height 1080 and density 3.
                int size = (int) (inkHeight / (6 * screenDensity));
                int offsetX = 0;
                // two-digit numbers: the first part of a group is shifted left, the next part right
                if (numberSteps.size() > stepIndex && numberSteps.get(stepIndex).group > 9) {
                    boolean firstOfGroup = true;
                    if (numberSteps != null && numberSteps.size() > stepIndex) {
                        TracingItem current = numberSteps.get(stepIndex);
                        // The first part is the step with the lowest index in numberSteps that has
                        // this group.
                        ArrayList<Integer> groupIndices = new ArrayList<>();
                        for (int j = 0; j < numberSteps.size(); j++) {
                            if (current.group == numberSteps.get(j).group) {
                                groupIndices.add(j);
                            }
                        }
                        if (groupIndices.size() > 0 && groupIndices.get(0) != stepIndex) {
                            firstOfGroup = false;
                        }
                    }
                    // Offsets are in 1280-wide layout units and are applied before scaling: the
                    // first part gets −200 (−240 in group 20), and later parts get +161, or +200
                    // in groups 14, 16 and 19.
                    int rightShrink = 39;
                    if (firstOfGroup) {
                        int extraLeft = 0;
                        if (numberSteps != null && numberSteps.size() > stepIndex
                                && numberSteps.get(stepIndex).group == 20) {
                            extraLeft = 40;
                        }
                        offsetX = -200 - extraLeft;
                    } else {
                        if (numberSteps != null && numberSteps.size() > stepIndex
                                && (numberSteps.get(stepIndex).group == 14
                                || numberSteps.get(stepIndex).group == 16
                                || numberSteps.get(stepIndex).group == 19)) {
                            rightShrink = 0;
                        }
                        offsetX = 200 - rightShrink;
                    }
                }
                // Layout coordinates in 1280 by 720 scale to the ink bitmap. (640, 360) on 1920 by
                // 1080 gives (960, 540), and with offset −200, x becomes 440 × 1.5 = 660.
                int x = (placement.position.x + offsetX) * inkWidth / 1280;
                int y = placement.position.y * inkHeight / 720;
                ImageView pointView = null;
                // Fixed points only guide the hand. Each other point becomes a dot, with one
                // ItemPlacement shared by both lists.
                if (!placement.isFixed) {
                    ItemPlacement newDot = new ItemPlacement(new Point(x, y));
                    dotPoints.add(newDot);
                    guidePoints.add(newDot);
                    RelativeLayout rlPoint = new RelativeLayout(this);
                    // Calling layout gives the container its size now, so getWidth below returns
                    // size and the margins center the dot on (x, y).
                    rlPoint.layout(0, 0, size, size);
                    if (!placement.isHidden) {
                        pointView = new ImageView(this);
                        pointView.layout(0, 0, size, size);
                        targetItems.addView(rlPoint);
                        rlPoint.addView(pointView);
                        rlPoint.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
                        ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) rlPoint.getLayoutParams();
                        margins.leftMargin = x - rlPoint.getWidth() / 2;
                        margins.topMargin = y - rlPoint.getHeight() / 2;
                        if (dotBitmap != null) {
                            pointView.setImageBitmap(dotBitmap);
                        }
                    }
                    // A hidden dot adds null here so indices stay aligned with dotPoints.
                    dotViews.add(pointView);
                } else {
                    guidePoints.add(new ItemPlacement(new Point(x, y)));
                }
            }

            if (dotViews != null && dotViews.size() > 0) {
                for (int i = 0; i < dotViews.size(); ++i) {
                    if (dotViews.get(i) != null) {
                        ImageView dotZoomView = dotViews.get(i);
                        // Every dot starts at zero scale. Only the first is animated here, with
                        // the whole list passed to TracingSequenceListener, and if the first dot
                        // is hidden none is animated here.
                        dotZoomView.setScaleX(0.0f);
                        dotZoomView.setScaleY(0.0f);
                    }
                }
                if (dotViews.get(0) != null) {
                    scaleViewWithList(dotViews.get(0), 1.0f, 1.0f, 100, dotViews);
                }
            }
        }
        // Ink from the previous step is cleared, and the stroke path restarts at the first dot.
        if (drawView != null) {
            drawView.clearCanvas();
            if (dotPoints != null && dotPoints.size() > 0) {
                drawView.startPath(dotPoints.get(0).position.x, dotPoints.get(0).position.y);
            }
        }

        // A soundRes of 0 or less means the step has no sound of its own.
        if (playStepSound && item.soundRes > 0) {
            if (effectPlayer != null) {
                effectPlayer.stop();
                effectPlayer.release();
                effectPlayer = null;
            }

            effectPlayer = MediaPlayer.create(this, item.soundRes);
            if (effectPlayer != null) {
                effectPlayer.start();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Set first, so a later showNextNumber call does nothing.
        destroyed = true;
        if (guideTimer != null) {
            guideTimer.cancel();
            guideTimer.purge();
            guideTimer = null;
        }
        if (tingPlayer != null) {
            tingPlayer.stop();
            tingPlayer.reset();
            tingPlayer.release();
            tingPlayer = null;
        }

        if (wrongPlayer != null) {
            wrongPlayer.stop();
            wrongPlayer.reset();
            wrongPlayer.release();
            wrongPlayer = null;
        }

        if (effectPlayer != null) {
            effectPlayer.stop();
            effectPlayer.reset();
            effectPlayer.release();
            effectPlayer = null;
        }

        // Dot views all show dotBitmap, so the first recycle covers it and the isRecycled check
        // skips the rest.
        if (dotViews != null && dotViews.size() > 0) {

            for (ImageView iv : dotViews) {
                if (iv != null) {
                    if (iv.getDrawable() != null) {
                        // These drawables come from setImageBitmap, which is why they are cast to
                        // BitmapDrawable.
                        if (((BitmapDrawable) iv.getDrawable()).getBitmap() != null) {
                            if (!((BitmapDrawable) iv.getDrawable()).getBitmap().isRecycled()) {
                                ((BitmapDrawable) iv.getDrawable()).getBitmap().recycle();
                                iv.getDrawable().setCallback(null);
                            }
                        }
                    }
                }
            }
        }
        // Each field here is nulled only when its bitmap was recycled in this call.
        if (drawView != null) {
            if (drawView.getBitmap() != null) {
                if (!drawView.getBitmap().isRecycled()) {
                    drawView.getBitmap().recycle();
                    drawView = null;
                }
            }
        }
        if (targetImage != null) {
            if (targetImage.getDrawable() != null) {
                if (((BitmapDrawable) targetImage.getDrawable()).getBitmap() != null) {
                    if (!((BitmapDrawable) targetImage.getDrawable()).getBitmap().isRecycled()) {
                        ((BitmapDrawable) targetImage.getDrawable()).getBitmap().recycle();
                        targetImage = null;
                    }
                }
            }
        }
        if (numberThumb != null) {
            if (numberThumb.getDrawable() != null) {
                if (((BitmapDrawable) numberThumb.getDrawable()).getBitmap() != null) {
                    if (!((BitmapDrawable) numberThumb.getDrawable()).getBitmap().isRecycled()) {
                        ((BitmapDrawable) numberThumb.getDrawable()).getBitmap().recycle();
                        numberThumb = null;
                    }
                }
            }
        }
        if (thumbBackground != null) {
            if (thumbBackground.getDrawable() != null) {
                if (((BitmapDrawable) thumbBackground.getDrawable()).getBitmap() != null) {
                    if (!((BitmapDrawable) thumbBackground.getDrawable()).getBitmap().isRecycled()) {
                        ((BitmapDrawable) thumbBackground.getDrawable()).getBitmap().recycle();
                        thumbBackground = null;
                    }
                }
            }
        }
        // Requests a collection after dropping the bitmaps; the runtime may ignore the request.
        Runtime.getRuntime().gc();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Marks destroyed before leaving, so showNextNumber starts nothing new.
        destroyed = true;
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        // The timer stops while paused; onResume makes a new one.
        if (guideTimer != null) {
            guideTimer.cancel();
            guideTimer.purge();
            guideTimer = null;
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a pause, a new TracingTimerTask runs every 1000 ms after 100 ms, with idleCounter
        // starting again from 0.
        if (guideTimer == null) {
            idleCounter = 0;
            guideTimer = new Timer();
            guideTimer.schedule(new TracingTimerTask(this), 100, 1000);
        }
        MainActivity.hideSystemUi(this);
    }


    /**
     * Animates the view to the given scale; TracingScaleListener receives the same targets and
     * duration along with the view.
     */
    public final void scaleView(View v, float targetScaleX, float targetScaleY, long duration) {
        v.animate()
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setDuration(duration)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .setListener(new TracingScaleListener(this, duration, targetScaleX, targetScaleY, v))
                .start();
    }

    /**
     * Same scale animation without an explicit interpolator; TracingSequenceListener receives the
     * list, targets and duration.
     */
    public final void scaleViewWithList(View v, final float targetScaleX, final float targetScaleY, final long duration, ArrayList<ImageView> list) {
        v.animate()
                .scaleX(targetScaleX)
                .scaleY(targetScaleY)
                .setDuration(duration)
                .setListener(new TracingSequenceListener(this, list, targetScaleX, targetScaleY, duration))
                .start();
    }

    /**
     * Animates a float from startY to endY and passes each update to TranslationUpdateListener
     * built with v.
     */
    public final void animateValue(final View v, int duration, float startY, float endY) {
        ValueAnimator translate = ValueAnimator.ofFloat(startY, endY);
        translate.setDuration(duration);
        translate.setInterpolator(new AccelerateDecelerateInterpolator());
        translate.addUpdateListener(new TranslationUpdateListener(this, v));
        translate.start();
    }

    /**
     * Moves the view's center from the start point to the end point, relative to its current
     * place. For a view at x 100 and 80 wide, startX 300 gives fromXDelta 300 − 40 − 100 = 160.
     * fillAfter false snaps it back afterward, and the listener receives the end point and list.
     */
    public final void moveView(View v, int duration, float startX, float endX, float startY, float endY, ArrayList<ItemPlacement> list) {
        v.bringToFront();
        int offsetX = v.getWidth() / 2;
        int offsetY = v.getHeight() / 2;
        float fromXDelta = startX - offsetX - v.getX();
        float toXDelta = endX - offsetX - v.getX();
        float fromYDelta = startY - offsetY - v.getY();
        float toYDelta = endY - offsetY - v.getY();
        TranslateAnimation anim = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(duration);
        anim.setFillAfter(false);
        v.startAnimation(anim);
        anim.setAnimationListener(new TracingPathAnimationListener(this, v, list, endX, endY, duration));
    }

    /**
     * Finger-drawing surface. bitmap holds committed ink written through canvas, strokePath is the
     * stroke in progress, and guidePath is drawn on top in thin blue.
     */
    public class DrawView extends View {
        public Bitmap bitmap;
        public Canvas canvas;
        public Path strokePath;
        public Paint bitmapPaint;
        public Paint guidePaint;
        public Path guidePath;
        public float lastX;
        public float lastY;

        public DrawView(Context context) {
            super(context);
            strokePath = new Path();
            bitmapPaint = new Paint(Paint.DITHER_FLAG);
            guidePaint = new Paint();
            guidePath = new Path();
            guidePaint.setAntiAlias(true);
            guidePaint.setColor(Color.BLUE);
            guidePaint.setStyle(Paint.Style.STROKE);
            guidePaint.setStrokeJoin(Paint.Join.MITER);
            guidePaint.setStrokeWidth(4.0f);
        }

        /**
         * Does nothing until onSizeChanged has created the canvas.
         */
        public void clearCanvas() {
            if (canvas != null) {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            }
        }

        public void startPath(float x, float y) {
            if (strokePath != null) {
                strokePath.reset();
                strokePath.moveTo(x, y);
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // Draw order is the committed ink, then the live stroke in the activity's pathPaint,
            // then guidePath.
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint);
            canvas.drawPath(strokePath, pathPaint);
            canvas.drawPath(guidePath, guidePaint);
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A bitmap set earlier by loadStep is kept, while the canvas is rebuilt on the current
            // bitmap.
            if (bitmap == null) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            }
            canvas = new Canvas(bitmap);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Returning false on a press means this view gets no further events of that
                    // gesture.
                    if (!onTouchAt(x, y, 0)) {
                        return false;
                    }
                    strokePath.reset();
                    strokePath.moveTo(x, y);
                    lastX = x;
                    lastY = y;
                    Log.d("start xy==>", x + "," + y);
                    break;
                case MotionEvent.ACTION_UP:
                    // Release commits the stroke into the bitmap and clears the live path, and
                    // only then does checkProgress judge the step.
                    strokePath.lineTo(lastX, lastY);
                    Log.d("end xy", lastX + "," + lastY);
                    guidePath.reset();
                    canvas.drawPath(strokePath, pathPaint);
                    strokePath.reset();
                    checkProgress();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A refused move is neither drawn nor invalidated.
                    if (!onTouchAt(x, y, 1)) {
                        return false;
                    }
                    Log.d("move xy==>", x + "," + y);
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Moves under 4 px on both axes are skipped. Larger ones curve to the midpoint
                    // with the last point as control: last (100, 100) and now (110, 104) end the
                    // curve at (105, 102).
                    if (dx >= 4f || dy >= 4f) {
                        strokePath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                        lastX = x;
                        lastY = y;
                    }
                    break;
                default:
                    // Other actions are consumed without drawing.
                    return true;
            }
            invalidate();
            return true;
        }
    }

    /**
     * Turns touches back on, resets idleCounter and revealIndex, and places the hand at the first
     * guide point. It then runs moveView from that point to the same point over 100 ms, passing
     * guidePoints on to TracingPathAnimationListener.
     */
    public static void resetHandGuide(TracingGameActivity activity) {
        activity.stepActive = true;
        activity.idleCounter = 0;
        activity.revealIndex = 0;
        if (activity.handGuide != null) {
            activity.handGuide.setVisibility(View.VISIBLE);
            activity.handGuide.bringToFront();
            if (activity.numberSteps.size() > activity.stepIndex - 1 && activity.guidePoints != null) {
                if (activity.guidePoints.size() > 0) {
                    float handWidth = activity.handGuide.getWidth();
                    float handHeight = activity.handGuide.getHeight();
                    activity.handGuide.setX(activity.guidePoints.get(0).position.x - handWidth / 2);
                    activity.handGuide.setY(activity.guidePoints.get(0).position.y - handHeight / 2);
                    activity.moveView(activity.handGuide, 100,
                            activity.guidePoints.get(0).position.x,
                            activity.guidePoints.get(0).position.x,
                            activity.guidePoints.get(0).position.y,
                            activity.guidePoints.get(0).position.y,
                            activity.guidePoints);
                }
            }
        }
    }

    /**
     * These static wrappers let code holding an activity reference call its private and final
     * methods.
     */
    public static void checkProgress(TracingGameActivity activity) {
        activity.checkProgress();
    }

    public static boolean onTouchAt(TracingGameActivity activity, float x, float y, int action) {
        return activity.onTouchAt(x, y, action);
    }

    public static void scaleViewStatic(TracingGameActivity activity, View v, float targetScaleX, float targetScaleY, long duration) {
        activity.scaleView(v, targetScaleX, targetScaleY, duration);
    }

    public static void scaleViewWithListStatic(TracingGameActivity activity, View v, final float targetScaleX, final float targetScaleY, final long duration, ArrayList<ImageView> list) {
        activity.scaleViewWithList(v, targetScaleX, targetScaleY, duration, list);
    }

    public static void animateValueStatic(TracingGameActivity activity, View v, int duration, float startY, float endY) {
        activity.animateValue(v, duration, startY, endY);
    }

    public static void moveViewStatic(TracingGameActivity activity, View v, int duration, float startX, float endX, float startY, float endY, ArrayList<ItemPlacement> list) {
        activity.moveView(v, duration, startX, endX, startY, endY, list);
    }
    public static void loadStepStatic(TracingGameActivity activity, boolean playStepSound) {
        activity.loadStep(playStepSound);
    }
    public static void showNextNumberStatic(TracingGameActivity activity) {
        activity.showNextNumber();
    }
    public static Paint getPathPaint(TracingGameActivity activity) {
        return activity.pathPaint;
    }
}
