/*
 * Runs a picture-and-numeral guessing quiz: each round shows one item's picture and two or four
 * numerals, and the player taps the numeral that matches. onCreate builds the item pool from the
 * intent or from MainActivity.gameList, picks the easy or four-answer layout, wires the option
 * listeners and posts the first round. The static round methods choose distinct pool positions,
 * pick one not yet used as an answer, record it in answeredIndices and show the numerals in random
 * slots, each text tagged with its slot. checkAnswer later maps a tapped slot back through
 * choiceIndices and compares it with correctIndex. All state sits in public fields shared with the
 * listener classes, and a round start finishes the game once every pool item has been an answer.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.listeners.FirstOptionClickListener;
import app.game.listeners.GuessingAnimationListener;
import app.game.listeners.GuessingBalloonClickListener;
import app.game.listeners.GuessingCompletionListener;
import app.game.listeners.GuessingFallAnimListener;
import app.game.listeners.GuessingGameFirstChoiceListener;
import app.game.listeners.GuessingGameSecondChoiceListener;
import app.game.listeners.GuessingGameSlideClickListener;
import app.game.listeners.GuessingScaleListener;
import app.game.listeners.GuessingTranslateListener;
import app.game.listeners.SecondOptionClickListener;
import app.game.listeners.StartRoundTask;
import app.game.model.QuizItem;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.views.CheckableRelativeLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The unchecked suppression covers the cast of the serialized extra to ArrayList<QuizItem> in
 * onCreate. State is kept in public fields so that the static round methods and the listener
 * classes can read and change it.
 */
@SuppressWarnings({ "deprecation", "unchecked" })
public class GuessingGameActivity extends AppCompatActivity {
	// Pool of quiz items for the whole game; every choice and answered value is a position in this
	// list, so its order must stay fixed once the first round has started.
	public ArrayList<QuizItem> numbers;
	public boolean clickable = true;
	// Position in numbers of the item pictured this round; each round start resets it to -1 before
	// choosing.
	public int correctIndex = -1;
	public boolean randomizeItems = false;
	public ImageView guessingThumbnail, thumbnail;
	public RelativeLayout mainLayout;
	public CheckableRelativeLayout firstOptionLayout, secondOptionLayout,
			thirdOptionLayout, fourthOptionLayout;
	public TextView firstAnswerText, secondAnswerText, thirdAnswerText,
			fourthAnswerText;
	public MediaPlayer nextSoundPlayer, answerSoundPlayer, extraSoundPlayer;
	public boolean boughtByIaps = false;
	public int currentLevel = 0; // 0: two choices, above 0: four choices
	public ImageButton quitButton;
	// Set on back press and in onDestroy; a round start reads it and skips the sound and the
	// picture loading.
	public boolean leaving = false;
	// Positions in numbers offered this round, all different; the third and fourth are used only
	// by the four-choice round.
	public int firstChoice, secondChoice, thirdChoice, fourthChoice;
	// Reset to 0 each time launchBubbles runs.
	public int bubbleCount = 0;
	// Copied from MainActivity when the activity object is created; onCreate replaces the screen
	// values only when either one is not positive.
	public boolean lowMemory = MainActivity.lowMemory;
	// Size passed to BitmapHelper.loadBitmap for both pictures.
	public int imageWidth = 512;
	public int imageHeight = 512;
	public int screenWidth = MainActivity.screenWidth;
	public int screenHeight = MainActivity.screenHeight;
	public float screenDensity = MainActivity.screenDensity;
	// The round's choices in pick order; the tag on each answer text is a slot in this array, not
	// a position in numbers.
	public int[] choiceIndices;
	public ImageView firstResultIcon, secondResultIcon, thirdResultIcon,
			fourthResultIcon;
	// Positions in numbers already used as a correct answer, one added per round started; when its
	// size reaches numbers.size() the next round start finishes the activity instead.
	public List<Integer> answeredIndices;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// A missing extra gives null, which falls through to the default pool built below.
		numbers = (ArrayList<QuizItem>) intent.getSerializableExtra("numbers");
		randomizeItems = intent.getBooleanExtra("isRandomizeItems", false);
		currentLevel = intent.getIntExtra("current_level_game", 0);
		boughtByIaps = intent.getBooleanExtra("bought_by_iaps", false);
		// Minimum pool size for the level: two answers on level 0, four on any higher level.
		int chooseNum = 2;
		if (currentLevel > 0) {
			chooseNum = 4;
		}
		// When lowMemory is set, images are requested at 256 by 256 instead of 512 by 512.
		imageWidth = lowMemory ? 256 : 512;
		imageHeight = imageWidth;

		// With no usable extra, the pool is taken from MainActivity.gameList: only non-null items
		// with a category, rank 2 and type "count"; without boughtByIaps an item must also pass
		// the OneToTen category check.
		if (numbers == null || numbers.size() == 0) {
			numbers = new ArrayList<QuizItem>();
			for (int i = 0; i < MainActivity.gameList.size(); i++) {
				QuizItem quiz = MainActivity.gameList.get(i);
				if (quiz != null && quiz.category != null
						&& quiz.rank == 2 && quiz.type.equals("count")) {
					if (boughtByIaps
							|| quiz.category == "OneToTen") {
						numbers.add(quiz);
					}
				}
			}
			// A pool built here is always shuffled, whether or not randomizeItems is set.
			Collections.shuffle(numbers);
		}
		// A pool smaller than the answers per round can't fill the distinct choices, and the
		// exclusion loop in pickRandomIndex would never end, so the screen closes before any
		// layout is set; e.g. level 1 with three items finishes here.
		if (numbers == null || numbers.size() < chooseNum) {
			finish();
			return;
		}
		// Views that the chosen layout lacks come back null from findViewById, which is why the
		// third and fourth option views and the answer texts are checked before use.
		int layoutId = R.layout.activity_guessing_game_easy;
		if (currentLevel > 0) {
			layoutId = R.layout.activity_guessing_game;
		}
		setContentView(layoutId);
		
		// Screen size from MainActivity is reused when both values are positive; otherwise it is
		// read from the default display, with density taken from the resources.
		if (screenHeight > 0 && screenWidth > 0) {
			// do nothing
		} else {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics dm = LayoutUtils.getDisplayMetrics(display);
			float density = getResources().getDisplayMetrics().density;
			screenWidth = dm.widthPixels;
			screenHeight = dm.heightPixels;
			screenDensity = density;
		}
		// A passed-in pool keeps its order unless the extra asks for shuffling.
		if (randomizeItems) {
			Collections.shuffle(numbers);
		}
		mainLayout = findViewById(R.id.mainLayout);
		
		// The first two option layouts are looked up and wired without a null check, so every
		// layout used here must contain rl1 and rl2.
		firstOptionLayout = findViewById(R.id.rl1);
		firstOptionLayout.setOnClickListener(new FirstOptionClickListener(this));
		secondOptionLayout = findViewById(R.id.rl2);
		secondOptionLayout
				.setOnClickListener(new SecondOptionClickListener(this));
		thirdOptionLayout = findViewById(R.id.rl3);
		// the remaining views are only set up while the options are clickable
		viewSetup: {
			if (thirdOptionLayout != null) {
				if (!clickable) {
					break viewSetup;
				}
				thirdOptionLayout
						.setOnClickListener(new GuessingGameFirstChoiceListener(this));
			}
			fourthOptionLayout = findViewById(R.id.rl4);
			if (fourthOptionLayout != null) {
				if (!clickable) {
					break viewSetup;
				}
				fourthOptionLayout
						.setOnClickListener(new GuessingGameSecondChoiceListener(this));
			}

			// thumb0 is used at once without a null check, so both layouts must contain it.
			guessingThumbnail = findViewById(R.id.thumbGuessing);
			thumbnail = findViewById(R.id.thumb0);
			thumbnail.setBackgroundColor(ContextCompat.getColor(this,
					R.color.color_bg_white_gray));
			firstAnswerText = findViewById(R.id.txtView1);
			// Text size in sp is a twelfth of the screen height in dp: a 1920 px tall screen at
			// density 3 is 640 dp, giving about 53.3.
			float textSize = screenHeight / screenDensity / 12.0f;
			if (firstAnswerText != null) {
				firstAnswerText.setVisibility(View.VISIBLE);
				firstAnswerText.setTextSize(textSize);
			}
			secondAnswerText = findViewById(R.id.txtView2);
			if (secondAnswerText != null) {
				secondAnswerText.setVisibility(View.VISIBLE);
				secondAnswerText.setTextSize(textSize);
			}
			thirdAnswerText = findViewById(R.id.txtView3);
			if (thirdAnswerText != null) {
				thirdAnswerText.setVisibility(View.VISIBLE);
				thirdAnswerText.setTextSize(textSize);
			}
			fourthAnswerText = findViewById(R.id.txtView4);
			if (fourthAnswerText != null) {
				fourthAnswerText.setVisibility(View.VISIBLE);
				fourthAnswerText.setTextSize(textSize);
			}
			// Result
			firstResultIcon = findViewById(R.id.img_result1);
			if (firstResultIcon != null) {
				firstResultIcon.setVisibility(View.GONE);
			}
			secondResultIcon = findViewById(R.id.img_result2);
			if (secondResultIcon != null) {
				secondResultIcon.setVisibility(View.GONE);
			}
			thirdResultIcon = findViewById(R.id.img_result3);
			if (thirdResultIcon != null) {
				thirdResultIcon.setVisibility(View.GONE);
			}
			fourthResultIcon = findViewById(R.id.img_result4);
			if (fourthResultIcon != null) {
				fourthResultIcon.setVisibility(View.GONE);
			}

			// The quit button is used without a null check, so both layouts must contain it.
			quitButton = findViewById(R.id.btn_quitGame);
			quitButton.setOnClickListener(new GuessingGameSlideClickListener(this));
		}
		// start new question
		new Handler().postDelayed(new StartRoundTask(this), 55L);
		// Counted once per screen creation, only when the pool check above passed.
		MainActivity.adShowCounter++;
	}

	// Sets up one four-answer round: picks four different pool positions, chooses the correct one
	// among them, shows their numerals in shuffled slots and loads the correct item's pictures. A
	// correct answer never repeats within a game, since the chosen position is always one missing
	// from answeredIndices.
	public static void startFourChoiceRound(GuessingGameActivity activity) {
		activity.correctIndex = -1;
		int length = activity.numbers.size();
		if (activity.answeredIndices == null) {
			activity.answeredIndices = new ArrayList<Integer>();
		}
		// Ends the game when fewer than four items exist or every position has been a correct
		// answer; e.g. with 10 items, ten rounds add ten entries and the eleventh call finishes
		// here.
		if (length < 4 || activity.answeredIndices.size() == length) {
			activity.finish();
			return;
		}
		// Each pick excludes those already drawn, so the four positions are distinct; length is at
		// least 4 here, so the exclusion loop can always end.
		activity.firstChoice = activity.pickRandomIndex(null, length);
		activity.secondChoice = activity.pickRandomIndex(
				new int[] { activity.firstChoice }, length);
		activity.thirdChoice = activity.pickRandomIndex(new int[] {
				activity.firstChoice, activity.secondChoice }, length);
		activity.fourthChoice = activity.pickRandomIndex(new int[] {
				activity.firstChoice, activity.secondChoice,
				activity.thirdChoice }, length);
		activity.choiceIndices = (new int[] { activity.firstChoice,
				activity.secondChoice, activity.thirdChoice,
				activity.fourthChoice });
		// After the first round, the correct answer is the first of the four choices not yet
		// answered, checked in pick order.
		if (activity.answeredIndices.size() > 0) {
			if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.firstChoice))) {
				activity.correctIndex = activity.firstChoice;
			} else if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.secondChoice))) {
				activity.correctIndex = activity.secondChoice;
			} else if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.thirdChoice))) {
				activity.correctIndex = activity.thirdChoice;
			} else if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.fourthChoice))) {
				activity.correctIndex = activity.fourthChoice;
			}
		} else {
			// On the first round nextInt(3) gives 0, 1 or 2, so the correct answer is one of the
			// first three choices.
			activity.correctIndex = activity.choiceIndices[activity
					.pickRandomIndex(null, 3)];
		}
		// All four choices had been answered already: the fourth is redrawn from positions never
		// answered, which also keeps it apart from the other three since they are in that list,
		// and it becomes the answer. Such a position exists because answeredIndices is still
		// smaller than length.
		if (activity.correctIndex < 0) {
			int[] answered = new int[activity.answeredIndices.size()];
			for (int i = 0; i < activity.answeredIndices.size(); i++) {
				answered[i] = activity.answeredIndices.get(i)
						.intValue();
			}
			activity.fourthChoice = activity.pickRandomIndex(answered, length);
			activity.choiceIndices = new int[] { activity.firstChoice,
					activity.secondChoice, activity.thirdChoice,
					activity.fourthChoice };
			activity.correctIndex = activity.fourthChoice;
		}
		// Recorded before the views are filled, so the count check at the top already covers this
		// round on the next call.
		activity.answeredIndices.add(Integer.valueOf(activity.correctIndex));
		// A random order of slots 0 to 3 decides which text shows which choice, so the correct
		// numeral isn't always in the same place.
		int idx1 = activity.pickRandomIndex(null, 4);
		int idx2 = activity.pickRandomIndex(new int[] { idx1 }, 4);
		int idx3 = activity.pickRandomIndex(new int[] { idx1, idx2 }, 4);
		int idx4 = activity.pickRandomIndex(new int[] { idx1, idx2, idx3 }, 4);

		// Each text shows the numeral of choiceIndices[slot] and keeps the slot as its tag, which
		// is what checkAnswer receives. Slide-in lasts 600 to 1199 ms, and the direction
		// alternates left, right, left, right across the four texts.
		QuizItem quiz1 = activity.numbers
				.get(activity.choiceIndices[idx1]);
		if (quiz1 != null && activity.firstAnswerText != null) {
			activity.firstAnswerText.setVisibility(View.VISIBLE);
			activity.firstAnswerText.setText(quiz1.numeral);
			activity.firstAnswerText.setTag(Integer.valueOf(idx1));
			activity.slideInView(activity.firstAnswerText,
					600 + new Random().nextInt(600), false);
		}
		QuizItem quiz2 = activity.numbers
				.get(activity.choiceIndices[idx2]);
		if (quiz2 != null && activity.secondAnswerText != null) {
			activity.secondAnswerText.setVisibility(View.VISIBLE);
			activity.secondAnswerText.setText(quiz2.numeral);
			activity.secondAnswerText.setTag(Integer.valueOf(idx2));
			activity.slideInView(activity.secondAnswerText,
					600 + new Random().nextInt(600), true);
		}
		QuizItem quiz3 = activity.numbers
				.get(activity.choiceIndices[idx3]);
		if (quiz3 != null && activity.thirdAnswerText != null) {
			activity.thirdAnswerText.setVisibility(View.VISIBLE);
			activity.thirdAnswerText.setText(quiz3.numeral);
			activity.thirdAnswerText.setTag(Integer.valueOf(idx3));
			activity.slideInView(activity.thirdAnswerText,
					600 + new Random().nextInt(600), false);
		}
		QuizItem quiz4 = activity.numbers
				.get(activity.choiceIndices[idx4]);
		if (quiz4 != null && activity.fourthAnswerText != null) {
			activity.fourthAnswerText.setVisibility(View.VISIBLE);
			activity.fourthAnswerText.setText(quiz4.numeral);
			activity.fourthAnswerText.setTag(Integer.valueOf(idx4));
			activity.slideInView(activity.fourthAnswerText,
					600 + new Random().nextInt(600), true);
		}

		// The correct item supplies the pictures; the step is skipped while leaving, so no sound
		// starts and no bitmap loads as the screen closes.
		QuizItem quiz = activity.numbers
				.get(activity.correctIndex);
		if (!activity.leaving && quiz != null) {
			// play sound question
			if (activity.nextSoundPlayer != null) {
				activity.nextSoundPlayer.stop();
				activity.nextSoundPlayer.release();
			}
			activity.nextSoundPlayer = MediaPlayer.create(activity,
					R.raw.effect_next);
			if (activity.nextSoundPlayer != null) {
				activity.nextSoundPlayer.start();
			}
			// thumbnail gets the alternate image but stays hidden until checkAnswer reveals it on
			// a right answer; guessingThumbnail shows the main image now.
			if (activity.thumbnail != null) {
				activity.thumbnail
						.setImageBitmap(BitmapHelper.loadBitmap(
								activity.getResources(), quiz.altImageResId,
								activity.imageWidth, activity.imageHeight));
				activity.thumbnail.setVisibility(View.GONE);
			}
			if (activity.guessingThumbnail != null) {
				activity.guessingThumbnail
						.setImageBitmap(BitmapHelper.loadBitmap(
								activity.getResources(), quiz.imageResId,
								activity.imageWidth, activity.imageHeight));
			}
		}
		// set all checked false and enabled true
		if (activity.firstOptionLayout != null) {
			activity.firstOptionLayout.setChecked(false);
			activity.firstOptionLayout.setEnabled(true);
		}
		if (activity.secondOptionLayout != null) {
			activity.secondOptionLayout.setChecked(false);
			activity.secondOptionLayout.setEnabled(true);
		}
		if (activity.thirdOptionLayout != null) {
			activity.thirdOptionLayout.setChecked(false);
			activity.thirdOptionLayout.setEnabled(true);
		}
		if (activity.fourthOptionLayout != null) {
			activity.fourthOptionLayout.setChecked(false);
			activity.fourthOptionLayout.setEnabled(true);
		}
		// Result
		if (activity.firstResultIcon != null) {
			activity.firstResultIcon.setVisibility(View.GONE);
		}
		if (activity.firstAnswerText != null) {
			activity.firstAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.secondResultIcon != null) {
			activity.secondResultIcon.setVisibility(View.GONE);
		}
		if (activity.secondAnswerText != null) {
			activity.secondAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.thirdResultIcon != null) {
			activity.thirdResultIcon.setVisibility(View.GONE);
		}
		if (activity.thirdAnswerText != null) {
			activity.thirdAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.fourthResultIcon != null) {
			activity.fourthResultIcon.setVisibility(View.GONE);
		}
		if (activity.fourthAnswerText != null) {
			activity.fourthAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
	}

	// Two-answer version of the round set-up, with the same rules for picking, recording and
	// showing; only the first two texts are filled, but all four option layouts, texts and icons
	// are reset when present.
	public static void startTwoChoiceRound(GuessingGameActivity activity) {
		activity.correctIndex = -1;
		int length = activity.numbers.size();
		if (activity.answeredIndices == null) {
			activity.answeredIndices = new ArrayList<Integer>();
		}
		// Ends the game when fewer than two items exist or every position has been answered.
		if (length < 2 || activity.answeredIndices.size() == length) {
			activity.finish();
			return;
		}
		activity.firstChoice = activity.pickRandomIndex(null, length);
		activity.secondChoice = activity.pickRandomIndex(
				new int[] { activity.firstChoice }, length);
		activity.choiceIndices = (new int[] { activity.firstChoice,
				activity.secondChoice });
		// Later rounds take whichever of the two is not yet answered, the first choice first.
		if (activity.answeredIndices.size() > 0) {
			if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.firstChoice))) {
				activity.correctIndex = activity.firstChoice;
			} else if (!activity.answeredIndices.contains(Integer
					.valueOf(activity.secondChoice))) {
				activity.correctIndex = activity.secondChoice;
			}
		} else {
			// pickRandomIndex(null, 1) is nextInt(1), always 0, so on the first round the first
			// choice is the correct one.
			activity.correctIndex = activity.choiceIndices[activity
					.pickRandomIndex(null, 1)];
		}
		// Both choices were answered before: the second is redrawn from unanswered positions,
		// which can't equal the first because the first is in that list.
		if (activity.correctIndex < 0) {
			int[] answered = new int[activity.answeredIndices.size()];
			for (int i = 0; i < activity.answeredIndices.size(); i++) {
				answered[i] = activity.answeredIndices.get(i)
						.intValue();
			}
			activity.secondChoice = activity.pickRandomIndex(answered, length);
			activity.choiceIndices = (new int[] { activity.firstChoice,
					activity.secondChoice });
			activity.correctIndex = activity.secondChoice;
		}
		activity.answeredIndices.add(Integer.valueOf(activity.correctIndex));
		// Slots 0 and 1 in random order: e.g. idx1 = 1 puts the second choice in the first text
		// with tag 1.
		int idx1 = activity.pickRandomIndex(null, 2);
		int idx2 = activity.pickRandomIndex(new int[] { idx1 }, 2);
		QuizItem quiz1 = activity.numbers
				.get(activity.choiceIndices[idx1]);
		if (quiz1 != null && activity.firstAnswerText != null) {
			activity.firstAnswerText.setText(quiz1.numeral);
			activity.firstAnswerText.setTag(Integer.valueOf(idx1));
			activity.slideInView(activity.firstAnswerText,
					600 + new Random().nextInt(600), false);
		}
		QuizItem quiz2 = activity.numbers
				.get(activity.choiceIndices[idx2]);
		if (quiz2 != null && activity.secondAnswerText != null) {
			activity.secondAnswerText.setText(quiz2.numeral);
			activity.secondAnswerText.setTag(Integer.valueOf(idx2));
			activity.slideInView(activity.secondAnswerText,
					600 + new Random().nextInt(600), true);
		}
		// Same picture and sound steps as the four-choice round, skipped while leaving.
		QuizItem quiz = activity.numbers
				.get(activity.correctIndex);
		if (!activity.leaving && quiz != null) {
			if (activity.nextSoundPlayer != null) {
				activity.nextSoundPlayer.stop();
				activity.nextSoundPlayer.release();
			}
			activity.nextSoundPlayer = MediaPlayer.create(activity,
					R.raw.effect_next);
			if (activity.nextSoundPlayer != null) {
				activity.nextSoundPlayer.start();
			}
			if (activity.thumbnail != null) {
				activity.thumbnail
						.setImageBitmap(BitmapHelper.loadBitmap(
								activity.getResources(), quiz.altImageResId,
								activity.imageWidth, activity.imageHeight));
				activity.thumbnail.setVisibility(View.GONE);
			}
			if (activity.guessingThumbnail != null) {
				activity.guessingThumbnail
						.setImageBitmap(BitmapHelper.loadBitmap(
								activity.getResources(), quiz.imageResId,
								activity.imageWidth, activity.imageHeight));
			}
		}
		// set all checked false and enabled true
		if (activity.firstOptionLayout != null) {
			activity.firstOptionLayout.setChecked(false);
			activity.firstOptionLayout.setEnabled(true);
		}
		if (activity.secondOptionLayout != null) {
			activity.secondOptionLayout.setChecked(false);
			activity.secondOptionLayout.setEnabled(true);
		}
		if (activity.thirdOptionLayout != null) {
			activity.thirdOptionLayout.setChecked(false);
			activity.thirdOptionLayout.setEnabled(true);
		}
		if (activity.fourthOptionLayout != null) {
			activity.fourthOptionLayout.setChecked(false);
			activity.fourthOptionLayout.setEnabled(true);
		}
		if (activity.firstAnswerText != null) {
			activity.firstAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.firstResultIcon != null) {
			activity.firstResultIcon.setVisibility(View.GONE);
		}
		if (activity.secondAnswerText != null) {
			activity.secondAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.secondResultIcon != null) {
			activity.secondResultIcon.setVisibility(View.GONE);
		}
		if (activity.thirdAnswerText != null) {
			activity.thirdAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.thirdResultIcon != null) {
			activity.thirdResultIcon.setVisibility(View.GONE);
		}
		if (activity.fourthAnswerText != null) {
			activity.fourthAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.fourthResultIcon != null) {
			activity.fourthResultIcon.setVisibility(View.GONE);
		}
	}

	// Sends 14 bubble or rocket buttons up the screen, each tappable through its own
	// GuessingBalloonClickListener; which of the five images a button gets comes from
	// LayoutUtils.pickVariant.
	public static void launchBubbles(GuessingGameActivity activity,
			boolean isRocket, RelativeLayout mainLayout) {
		activity.bubbleCount = 0;
		int width = activity.screenWidth;
		int height = activity.screenHeight;
		// 14 bubbles
		for (int i = 0, e = 14; i < e; i++) {
			ImageButton bubble = new ImageButton(activity);
			int type = LayoutUtils.pickVariant(i, bubble, i, 5);
			int resID = R.drawable.bg_selected_bubble_1;
			// Variant 0 to 4 maps to one of five images; any other value falls back to the first
			// image, by the explicit else for rockets and by the initial resID for bubbles.
			if (isRocket) {
				if (type == 0) {
					resID = R.drawable.bg_selected_rocket_1;
				} else if (type == 1) {
					resID = R.drawable.bg_selected_rocket_2;
				} else if (type == 2) {
					resID = R.drawable.bg_selected_rocket_3;
				} else if (type == 3) {
					resID = R.drawable.bg_selected_rocket_4;
				} else if (type == 4) {
					resID = R.drawable.bg_selected_rocket_5;
				} else {
					resID = R.drawable.bg_selected_rocket_1;
				}
			} else {
				if (type == 0) {
					resID = R.drawable.bg_selected_bubble_1;
				} else if (type == 1) {
					resID = R.drawable.bg_selected_bubble_2;
				} else if (type == 2) {
					resID = R.drawable.bg_selected_bubble_3;
				} else if (type == 3) {
					resID = R.drawable.bg_selected_bubble_4;
				} else if (type == 4) {
					resID = R.drawable.bg_selected_bubble_5;
				}
			}
			bubble.setImageDrawable(ContextCompat.getDrawable(activity, resID));
			bubble.setOnClickListener(new GuessingBalloonClickListener(
					activity, isRocket, bubble));
			bubble.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// Each button is a sixth of the screen height wide and a third tall: on a 1920 px tall
			// screen, 320 by 640 px.
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					height / 6, height / 3);
			int x = LayoutUtils.bubbleTranslationX(width, -512,
					LayoutUtils.addBubbleView(bubble, params, mainLayout, bubble, 0),
					256);
			int duration = LayoutUtils.randomInRange(9000, 4000);
			// Starting at translationY = height moves the button a full screen height down from
			// its layout position; the animator runs from there to -300, and
			// GuessingFallAnimListener receives each value along with that -300 end point.
			bubble.setTranslationX(x);
			bubble.setTranslationY(height);
			final ValueAnimator yValueAnimator = ValueAnimator.ofFloat(
					height, -300);
			LayoutUtils.prepareAnimator(yValueAnimator);
			yValueAnimator.setStartDelay(LayoutUtils.applyTiming(
					yValueAnimator, duration, 2000));
			yValueAnimator.addUpdateListener(new GuessingFallAnimListener(
					activity, bubble, -300));
			yValueAnimator.start();
		}
	}

	// Animates a float from fromY to toY over duration ms with ease in and out; each frame's value
	// goes to a GuessingTranslateListener built for target.
	public final void animateView(View target, int duration, float fromY, float toY) {
		final ValueAnimator valAnimator = ValueAnimator.ofFloat(fromY, toY);
		valAnimator.setDuration(duration);
		valAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		valAnimator.addUpdateListener(new GuessingTranslateListener(this,
				target));
		valAnimator.start();
	}

	// Static entry for callers that hold only the activity; it forwards unchanged to animateView.
	public static void animateViewFloat(GuessingGameActivity activity,
			View target, int duration, float fromY, float toY) {
		activity.animateView(target, duration, fromY, toY);
	}

	// Returns a random value in 0 to idxRange - 1 that is not in indices, drawing again whenever
	// the draw hits an excluded value. Callers must leave at least one value free, or the loop
	// never ends, and idxRange must be positive for nextInt. E.g. indices {2} with range 4 returns
	// 0, 1 or 3.
	public int pickRandomIndex(int[] indices, int idxRange) {
		Random rnd = new Random();
		int idx = rnd.nextInt(idxRange);
		if (indices == null || indices.length <= 0) {
			return idx;
		}
		while(true) {
		    boolean exist = false;
		    for (int i = 0; i < indices.length; i++) {
		        if (indices[i] == idx) {
		            exist  = true;
		            idx = rnd.nextInt(idxRange);
		            break;
		        }
		    }
		    if(exist == false)
		    {
		        return idx;
		    }
		}
	}

	// slide view from specific side to center
	public final void slideInView(View target, int speed, final boolean isSlideRight) {
		// The x offset is the view's own width, so it starts one width off to the side; if the
		// view has not been laid out yet, getWidth() is 0 and it appears in place. speed is the
		// duration in ms.
		target.setVisibility(View.VISIBLE);
		TranslateAnimation slideTransition = new TranslateAnimation(
				// the start offset decides whether the view comes in from
				// the right or the left
				isSlideRight ? target.getWidth() : -target.getWidth(), 0,
				0.0f, 0.0f);

		slideTransition.setDuration(speed);
		slideTransition.setInterpolator(new LinearOutSlowInInterpolator());
		target.startAnimation(slideTransition);
		slideTransition
				.setAnimationListener(new GuessingAnimationListener(this));
	}

	@Override
	public void onBackPressed() {
		// Marks the screen as leaving before the normal back handling, so a round started
		// afterwards skips sound and pictures.
		leaving = true;
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Each player is stopped, reset, released and then dropped, so a later round start or
		// checkAnswer sees null and does not touch a released player.
		leaving = true;
		if (nextSoundPlayer != null) {
			nextSoundPlayer.stop();
			nextSoundPlayer.reset();
			nextSoundPlayer.release();
			nextSoundPlayer = null;
		}
		if (answerSoundPlayer != null) {
			answerSoundPlayer.stop();
			answerSoundPlayer.reset();
			answerSoundPlayer.release();
			answerSoundPlayer = null;
		}
		if (extraSoundPlayer != null) {
			extraSoundPlayer.stop();
			extraSoundPlayer.reset();
			extraSoundPlayer.release();
			extraSoundPlayer = null;
		}
		// Pictures are detached only when their bitmap is not yet recycled; the drawable's
		// callback is cleared so it no longer refers back to the view, and the field is dropped.
		if (thumbnail != null && thumbnail.getDrawable() != null
				&& !((BitmapDrawable) thumbnail.getDrawable()).getBitmap().isRecycled()) {
			thumbnail.getDrawable().setCallback(null);
			thumbnail = null;
		}
		if (guessingThumbnail != null && guessingThumbnail.getDrawable() != null
				&& !((BitmapDrawable) guessingThumbnail.getDrawable()).getBitmap().isRecycled()) {
			guessingThumbnail.getDrawable().setCallback(null);
			guessingThumbnail = null;
		}
		LayoutUtils.releaseResources();
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The screen values in MainActivity are refreshed on every resume; this activity's own
		// copies were taken at creation and are not changed here.
		MainActivity.updateScreenMetrics(this);
	}
	
	// Judges a tap: answerIndex is a slot in choiceIndices, the same value stored as the tag of
	// the text showing it. A right answer reveals the hidden picture, shrinks the guessing
	// picture, plays a chime and locks all options; a wrong one plays another sound and leaves the
	// options enabled for another try.
	public static void checkAnswer(GuessingGameActivity activity, int answerIndex) {
		// Any earlier answer sound is stopped and released first, so quick repeated taps don't
		// stack players.
		if (activity.answerSoundPlayer != null) {
			activity.answerSoundPlayer.stop();
			activity.answerSoundPlayer.reset();
			activity.answerSoundPlayer.release();
			activity.answerSoundPlayer = null;
		}
		// All marks from a previous tap are cleared before the new one is drawn.
		if (activity.firstAnswerText != null) {
			activity.firstAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.firstResultIcon != null) {
			activity.firstResultIcon.setVisibility(View.GONE);
		}
		if (activity.secondAnswerText != null) {
			activity.secondAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.secondResultIcon != null) {
			activity.secondResultIcon.setVisibility(View.GONE);
		}
		if (activity.thirdAnswerText != null) {
			activity.thirdAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.thirdResultIcon != null) {
			activity.thirdResultIcon.setVisibility(View.GONE);
		}
		if (activity.fourthAnswerText != null) {
			activity.fourthAnswerText
					.setBackgroundResource(R.drawable.bg_rounded_check_correct_normal);
		}
		if (activity.fourthResultIcon != null) {
			activity.fourthResultIcon.setVisibility(View.GONE);
		}
		// A slot past the end, or a tap before any round has set choiceIndices, leaves the cleared
		// state and returns.
		if (activity.choiceIndices == null
				|| activity.choiceIndices.length <= answerIndex) {
			return;
		}
		// Right when the pool position in the tapped slot equals correctIndex; e.g. choiceIndices
		// {7, 2} with correctIndex 2 makes slot 1 right.
		if (activity.correctIndex == activity.choiceIndices[answerIndex]) {
			if (activity.thumbnail != null) {
				activity.thumbnail.setVisibility(View.VISIBLE);
				// The revealed picture drops in from one own height above its place over one
				// second.
				final Animation animation = new TranslateAnimation(0.0f, 0.0f,
						-activity.thumbnail.getHeight(), 0.0f);
				animation.setDuration(1000);
				animation
						.setInterpolator(new AccelerateDecelerateInterpolator());
				activity.thumbnail.startAnimation(animation);
			}

			if (activity.guessingThumbnail != null) {
				// Both factors are 0.5: the picture shrinks to half size over one second, and
				// GuessingScaleListener is built with the same factors and the view.
				final float scale = 0.5f;
				final float scaleTo = 0.5f;
				activity.guessingThumbnail.animate().scaleX(scale)
						.scaleY(scale).setDuration(1000)
						.setListener(new GuessingScaleListener(
								activity, scale, scaleTo, activity.guessingThumbnail)).start();
			}

			// correct choice
			activity.answerSoundPlayer = MediaPlayer.create(activity,
					R.raw.effect_ting_ting);
			// Only the right-answer sound has a completion listener, so GuessingCompletionListener
			// is called with the activity once the chime finishes.
			activity.answerSoundPlayer
					.setOnCompletionListener(new GuessingCompletionListener(
							activity));
			activity.answerSoundPlayer.start();
			// The text whose tag equals the tapped slot gets the right background and a tick icon;
			// the first matching text in order wins.
			if (activity.firstAnswerText != null
					&& ((Integer) activity.firstAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.firstAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
				if (activity.firstResultIcon != null) {
					activity.firstResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_correct));
					activity.firstResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.secondAnswerText != null
					&& ((Integer) activity.secondAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.secondAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
				if (activity.secondResultIcon != null) {
					activity.secondResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_correct));
					activity.secondResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.thirdAnswerText != null
					&& ((Integer) activity.thirdAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.thirdAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
				if (activity.thirdResultIcon != null) {
					activity.thirdResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_correct));
					activity.thirdResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.fourthAnswerText != null
					&& ((Integer) activity.fourthAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.fourthAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_right);
				if (activity.fourthResultIcon != null) {
					activity.fourthResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_correct));
					activity.fourthResultIcon.setVisibility(View.VISIBLE);
				}
			}
			// Disabling every option stops further taps until the next round start enables them
			// again.
			if (activity.firstOptionLayout != null) {
				activity.firstOptionLayout.setEnabled(false);
			}
			if (activity.secondOptionLayout != null) {
				activity.secondOptionLayout.setEnabled(false);
			}
			if (activity.thirdOptionLayout != null) {
				activity.thirdOptionLayout.setEnabled(false);
			}
			if (activity.fourthOptionLayout != null) {
				activity.fourthOptionLayout.setEnabled(false);
			}
		} else {
			// incorrect choice
			activity.answerSoundPlayer = MediaPlayer.create(activity,
					R.raw.effect_wrong6);
			activity.answerSoundPlayer.start();
			if (activity.firstAnswerText != null
					&& ((Integer) activity.firstAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.firstAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
				if (activity.firstResultIcon != null) {
					activity.firstResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_wrong));
					activity.firstResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.secondAnswerText != null
					&& ((Integer) activity.secondAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.secondAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
				if (activity.secondResultIcon != null) {
					activity.secondResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_wrong));
					activity.secondResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.thirdAnswerText != null
					&& ((Integer) activity.thirdAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.thirdAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
				if (activity.thirdResultIcon != null) {
					activity.thirdResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_wrong));
					activity.thirdResultIcon.setVisibility(View.VISIBLE);
				}
			} else if (activity.fourthAnswerText != null
					&& ((Integer) activity.fourthAnswerText.getTag())
							.intValue() == answerIndex) {
				activity.fourthAnswerText
						.setBackgroundResource(R.drawable.bg_rounded_check_correct_fail);
				if (activity.fourthResultIcon != null) {
					activity.fourthResultIcon
							.setImageDrawable(ContextCompat.getDrawable(activity,
									R.drawable.ic_wrong));
					activity.fourthResultIcon.setVisibility(View.VISIBLE);
				}
			}
		}
	}
}
