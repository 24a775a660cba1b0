/*
 * Runs a matching round in which the player drags a line from each item in the top row to its
 * shuffled copy in the bottom row. onCreate builds the item pool from MainActivity.gameList,
 * stacks five TracingView layers in wrapperLayout, sets up the RecyclerView and starts a
 * one-second Timer, then calls setupRound. setupRound places the items and their copies, builds
 * the parallel targets list and the grey circle markers. When it cannot fill a round, it plays
 * claps and floats bubble or rocket buttons instead. Touch handling in TracingView,
 * findTouchedTarget and playCorrectSound share inputEnabled, activeIndex, targets, roundTargets
 * and the single soundPlayer.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;
import app.adapters.ConnectingGameAdapter;
import app.game.listeners.ConnectingButtonClickListener;
import app.game.listeners.ConnectingCardClickListener;
import app.game.listeners.ConnectingChainListener;
import app.game.listeners.ConnectingCompletionListener;
import app.game.listeners.ConnectingDelayTask;
import app.game.listeners.ConnectingFloatAnimator;
import app.game.listeners.ConnectingHintRunnable;
import app.game.listeners.ConnectingItemCopy;
import app.game.listeners.ConnectingNumberItem;
import app.game.listeners.ConnectingTickTask;
import app.game.listeners.ConnectingTranslateListener;
import app.game.model.ItemPlacement;
import app.game.model.PlacedQuizItem;
import app.game.model.QuizItem;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.Timer;

public class ConnectingGameActivity extends AppCompatActivity {
	public ImageView              handGuideView;
	public RelativeLayout         tracingLayout;
	public ArrayList<TracingView> tracingViews;
	public MediaPlayer       soundPlayer;
	public MediaPlayer       clapPlayer;
	public RelativeLayout    wrapperLayout;
	public RelativeLayout    targetLayout;
	public ArrayList<ImageView> targetViews;
	public RecyclerView recyclerView;
	public ConnectingGameAdapter adapter;
	public ArrayList<ItemPlacement> targets;
	/**
	 * Copied from MainActivity when the activity is constructed; the thumb sizes below read it, so
	 * low-memory devices decode the background at 128x128 instead of 512x512.
	 */
	public boolean        lowMemory     = MainActivity.lowMemory;
	public int      thumbWidth  = lowMemory ? 128 : 512;
	public int      thumbHeight = lowMemory ? 128 : 512;
	public Paint    linePaint;
	public ImageView        thumbView;
	public ImageButton quitButton;
	public boolean  inputEnabled = true;
	/**
	 * Index into targets and roundTargets of the item where the current stroke started, or -1 when
	 * the touch-down hit no target.
	 */
	public int      activeIndex  = 0;
	public int chainIndex   = 0;
	/**
	 * Seconds-scale counter fed by onIdleTick; touch input resets it through moveHandGuide.
	 */
	public int idleTicks = 0;
	public Timer timer;
	public boolean finishing = false;
	public ArrayList<PlacedQuizItem> roundTargets;
	public int        bubbleCount = 0;
	/**
	 * Pool of candidate items for the whole session; each item's selected flag marks it as used by
	 * an earlier round.
	 */
	public ArrayList<PlacedQuizItem> itemList;
	/**
	 * One 192x192 marker bitmap shared by every target ImageView, created on first use.
	 */
	public Bitmap circleBitmap = null;
	public boolean  boughtByIaps   = false;
	public int roundNumber = 1;
	public int columnCount     = 1;
	/**
	 * Passed to the adapter as its span count; the grid column count itself comes from
	 * columnCount.
	 */
	public int spanCount  = 2;

	// screen info
	public int   screenHeight  = MainActivity.screenHeight;
	/**
	 * Defaults from MainActivity; onCreate measures the display itself when those are not
	 * positive.
	 */
	public int   screenWidth   = MainActivity.screenWidth;
	public float screenDensity = MainActivity.screenDensity;

	/**
	 * Counts idle ticks; on the fifth consecutive tick (count above 4) it clears the counter and
	 * chainIndex and posts ConnectingHintRunnable to the UI thread with runOnUiThread.
	 */
	public static void onIdleTick(ConnectingGameActivity activityInstance) {
		activityInstance.idleTicks++;
		if (activityInstance.idleTicks > 4) {
			activityInstance.idleTicks = 0;
			activityInstance.chainIndex = 0;
			activityInstance.runOnUiThread(new ConnectingHintRunnable(activityInstance));
		}
	}

	/**
	 * Locks input and plays the success chime. ConnectingCompletionListener then receives whether
	 * every target is already matched.
	 */
	public static void playCorrectSound(ConnectingGameActivity activityInstance) {
		activityInstance.inputEnabled = false;
		boolean lastTracingItem = true;
		// A null or empty targets list leaves lastTracingItem true; otherwise one unmatched (not
		// visible) placement makes it false.
		if (activityInstance.targets != null && activityInstance.targets.size() > 0) {
			for (ItemPlacement target : activityInstance.targets) {
				if (!target.visible) {
					lastTracingItem = false;
					break;
				}
			}
		}
		// The previous player is stopped and released before a new one is created, so only one
		// effect sound plays at a time.
		if (activityInstance.soundPlayer != null) {
			activityInstance.soundPlayer.stop();
			activityInstance.soundPlayer.release();
			activityInstance.soundPlayer = null;
		}
		activityInstance.soundPlayer = MediaPlayer.create(activityInstance, R.raw.effect_ting_ting);
		if (activityInstance.soundPlayer != null) {
			activityInstance.soundPlayer.start();

			activityInstance.soundPlayer.setOnCompletionListener(new ConnectingCompletionListener(activityInstance, lastTracingItem));
		}
	}

	/**
	 * Advances roundNumber and sizes the round to columnCount pairs. It takes that many unused
	 * items for the top row and places shuffled copies in the bottom row. It then rebuilds the
	 * markers and tracing layers. If it cannot fill 2×columnCount slots, it starts the celebration
	 * instead.
	 */
	public final void setupRound() {
		inputEnabled = false;
		roundNumber += 1;

		// The first call raises roundNumber from 1 to 2, giving 2 columns either way. On round 3
		// it is 3 normally but 3/2+1 = 2 when boughtByIaps is set, and on round 4 it is 4 versus
		// 3.
		columnCount = boughtByIaps ? roundNumber / 2 + 1 : roundNumber;

		if (itemList != null && itemList.size() >= columnCount) {
			roundTargets = new ArrayList<>();
			int i = 0;
			// Takes the first columnCount items not yet selected, in itemList's shuffled order,
			// and marks them selected so later rounds skip them.
			for (PlacedQuizItem item : itemList) {
				if (item.selected)
					continue;
				item.selected = true;
				// Centres each item in its column: with screenWidth 1080 and 2 columns, slot width
				// is 540, so i=0 gives x=270 and i=1 gives x=810, at y = screenHeight/4.
				int start_x = (screenWidth / columnCount) * (i % columnCount) + (screenWidth / columnCount) / 2;
				item.placement = new ItemPlacement(new Point(start_x, screenHeight / 4));
				roundTargets.add(item);
				// The post-increment check stops after exactly columnCount picks: with 2 columns,
				// i=0 fails 0>=1 and continues, and i=1 passes 1>=1 and breaks.
				if (i++ >= columnCount - 1)
					break;
			}

			if (roundTargets != null && roundTargets.size() >= columnCount) {
				ArrayList<PlacedQuizItem> copies = new ArrayList<>();
				for (i = 0; i < columnCount; ++i) {
					PlacedQuizItem item = roundTargets.get(i);
					copies.add(new ConnectingItemCopy(this, item));
				}
				// Shuffling the copies before placing them means a copy rarely sits directly below
				// its original; the copies go at three quarters of the screen height, e.g. 1440 on
				// a 1920 screen.
				Collections.shuffle(copies);
				for (i = 0; i < copies.size(); ++i) {
					PlacedQuizItem item = copies.get(i);
					int start_x = (screenWidth / columnCount) * (i % columnCount) + (screenWidth / columnCount) / 2;
					item.placement = new ItemPlacement(new Point(start_x, (screenHeight / 4) * 3));
				}
				// roundTargets ends with the originals first and the shuffled copies after, so
				// indices 0..columnCount-1 are the top row; targets below keeps this same order.
				roundTargets.addAll(copies);
				if (adapter != null && recyclerView != null) {
					// The RecyclerView is unfrozen while its grid manager and data are replaced,
					// then frozen again.
					recyclerView.setLayoutFrozen(false);
					recyclerView.setLayoutManager(new LockableLayoutManager(this, columnCount));
					adapter.items = roundTargets;
					adapter.itemCount = adapter.items != null ? adapter.items.size() : 1;
					adapter.columnCount = columnCount;
					// notify the adapter's observers that the data changed
					adapter.notifyDataSetChanged();
					recyclerView.setLayoutFrozen(true);
				}
			}
		}

		// Rounds proceed only when a full set of originals plus copies exists. A null
		// roundTargets, or too few unused items in itemList, falls through to the celebration
		// branch.
		if (roundTargets != null && roundTargets.size() >= columnCount * 2) {
			if (wrapperLayout != null)
				wrapperLayout.setVisibility(View.INVISIBLE);
			if (targetLayout != null)
				targetLayout.setVisibility(View.INVISIBLE);
			idleTicks = 0;
			inputEnabled = true;

			if (roundTargets != null && roundTargets.size() > 0) {
				// targets holds each entry's placement in roundTargets order, so an index into one
				// list refers to the same item in the other.
				targets = new ArrayList<>();
				for (PlacedQuizItem entry : roundTargets) {
					// visible=false marks a placement as not yet matched; findTouchedTarget sets
					// it true for both ends of a correct line.
					entry.placement.visible = false;
					targets.add(entry.placement);
				}

				wrapperLayout.setVisibility(View.VISIBLE);
				if (targetLayout != null)
					targetLayout.setVisibility(View.VISIBLE);
				targetLayout.removeAllViews();
				targetViews = new ArrayList<>();
				// Layers that have not been measured yet get a full-screen bitmap here, so onDraw
				// has something to draw.
				if (tracingViews != null && tracingViews.size() > 0) {
					for (TracingView tv : tracingViews) {
						if (tv != null && tv.bitmap == null) {
							tv.bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
						}
					}
				}

				targetViews = new ArrayList<>();
				for (ItemPlacement target : targets) {
					// Marker size in pixels, e.g. a 1920 px tall screen at density 3 gives 1920/12
					// = 160.
					int sz = (int) (screenHeight / (screenDensity * 4));
					int tx = target.position.x;
					int ty = target.position.y;

					// Create a container layout and an ImageView
					RelativeLayout relLayout = new RelativeLayout(this);
					relLayout.layout(0, 0, sz, sz);
					ImageView dragView = new ImageView(this);
					dragView.layout(0, 0, sz, sz);
					dragView.setScaleType(ImageView.ScaleType.FIT_XY);

					// Add the Image to the Container, then to the main layout
					targetLayout.addView(relLayout);
					relLayout.addView(dragView);
					relLayout.setLayoutParams(new RelativeLayout.LayoutParams(sz, sz));

					// Position the container layout
					ViewGroup.MarginLayoutParams dragParams = (ViewGroup.MarginLayoutParams) relLayout.getLayoutParams();
					// Margins centre the container on the target point using the container's
					// current width and height.
					dragParams.leftMargin = tx - relLayout.getWidth() / 2;
					dragParams.topMargin = ty - relLayout.getHeight() / 2;

					// Generate and store the drag-target drawable
					if (circleBitmap == null) {
						// A light grey circle of radius 48 centred in the 192 px bitmap; FIT_XY
						// stretches it to the marker size.
						circleBitmap = Bitmap.createBitmap(192, 192, Bitmap.Config.ARGB_8888);
						Canvas canvas = new Canvas(circleBitmap);
						Paint paint = new Paint();
						paint.setColor(Color.LTGRAY);
						paint.setAntiAlias(true);
						canvas.drawCircle(96, 96, 48, paint);
					}
					dragView.setImageBitmap(circleBitmap);
					targetViews.add(dragView);
				}
				if (targetViews != null && targetViews.size() > 0) {

					for (int t = 0; t < targetViews.size(); t++) {
						if (targetViews.get(t) != null) {
							ImageView target = targetViews.get(t);
							// Every marker starts collapsed to scale 0. Only the first is animated
							// here, and the whole list is handed to ConnectingChainListener.
							target.setScaleX(0f);
							target.setScaleY(0f);
						}
					}
					if (targetViews.get(0) != null) {
						animateScale(targetViews.get(0), 1f, 1f, 200, targetViews, 0f);
					}
				}


				if (tracingViews != null && tracingViews.size() > 0) {
					// The shared linePaint is set to green; it starts as the lighter green set in
					// onCreate, and every TracingView strokes with it.
					linePaint.setColor(Color.GREEN);

					tracingViews.get(0).bringToFront();
					for (TracingView tracingView : tracingViews) {
						if (tracingView != null) {
							tracingView.clearCanvas();
							if (targets != null && targets.size() > 0) {
								// Each layer's live path starts at the first top-row item, so a
								// line drawn before any touch-down begins there.
								float start_x = targets.get(0).position.x;
								float start_y = targets.get(0).position.y;
								if (tracingView.path != null){
									tracingView.path.reset();
									tracingView.path.moveTo(start_x, start_y);
									}
							}
						}
					}
				}
				if (soundPlayer != null) {
					soundPlayer.stop();
					soundPlayer.release();
					soundPlayer = null;
				}
				// Plays the next-round sound once the board is rebuilt.
				soundPlayer = MediaPlayer.create(ConnectingGameActivity.this, R.raw.effect_next);
				if (soundPlayer != null) {
					soundPlayer.start();
				}
			} else {
				finishing = true;
				finish();
			}
		}
		else {
			// Celebration branch: claps play, and the timer is cancelled so no more idle ticks or
			// hints fire.
			if (clapPlayer != null) {
				clapPlayer.stop();
				clapPlayer.release();
				clapPlayer = null;
			}
			clapPlayer = MediaPlayer.create(ConnectingGameActivity.this, R.raw.main_claps);
			if (clapPlayer != null && !clapPlayer.isPlaying()) {
				clapPlayer.start();
			}

			if (timer != null) {
				timer.cancel();
				timer.purge();
				timer = null;
			}

			// nextInt(2) yields 0 or 1, so bubbles and rockets are equally likely, and the choice
			// holds for all 14 buttons.
			boolean isRocket = new Random().nextInt(2) % 2 == 0;
			RelativeLayout layoutParent = tracingLayout;
			bubbleCount = 0;

			int parentWidth = screenWidth;
			int parentHeight = screenHeight;

			for (int i = 0; i < 14; ++i) {
				ImageButton bubbleButtonView = new ImageButton(ConnectingGameActivity.this);
				int buttonResId;
				int styleIndex = LayoutUtils.pickVariant(i, bubbleButtonView, i, 5);
				// Variant indices 1 to 4 map to drawable sets 2 to 5; any other value from
				// pickVariant uses set 1. isRocket swaps in the rocket drawable of the same
				// number.
				switch (styleIndex) {
                    default:
                    buttonResId = R.drawable.bg_selected_bubble_1;
                    if (!isRocket) {
                        break;
                    }
                    buttonResId = R.drawable.bg_selected_rocket_1;
                    break;
                    case 4:
					buttonResId = R.drawable.bg_selected_bubble_5;
                    if (isRocket) {
                        buttonResId = R.drawable.bg_selected_rocket_5;
                        break;

					}
					break;
					case 3:
					buttonResId = R.drawable.bg_selected_bubble_4;
					if (isRocket) {
						buttonResId = R.drawable.bg_selected_rocket_4;
						break;
					}
					break;
					case 2:
					buttonResId = R.drawable.bg_selected_bubble_3;
					if (isRocket) {
						buttonResId = R.drawable.bg_selected_rocket_3;
						break;
					}
					break;
					case 1:buttonResId = R.drawable.bg_selected_bubble_2;
					if (isRocket) {
						buttonResId = R.drawable.bg_selected_rocket_2;
					}
                }
				bubbleButtonView.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(ConnectingGameActivity.this, buttonResId));
				bubbleButtonView.setOnClickListener(new ConnectingCardClickListener(ConnectingGameActivity.this, isRocket, bubbleButtonView));
				bubbleButtonView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				// Buttons are sized from the screen height, e.g. 320x640 px on a 1920 px screen.
				// Each one rises from the bottom edge (translationY = screen height) to -300,
				// above the top.
				int buttonWidth = parentHeight / 6;
				int buttonHeight = parentHeight / 3;
				int startXOffset = LayoutUtils.bubbleTranslationX(parentWidth, -512, LayoutUtils.addBubbleView(bubbleButtonView, new ViewGroup.LayoutParams(buttonWidth, buttonHeight), layoutParent, bubbleButtonView, 0), 256);
				int animationDuration = LayoutUtils.randomInRange(9000, 4000);
				bubbleButtonView.setTranslationX(startXOffset);
				bubbleButtonView.setTranslationY(parentHeight);
				ValueAnimator translationAnimator = ValueAnimator.ofFloat(parentHeight, -300);
				LayoutUtils.prepareAnimator(translationAnimator);
				translationAnimator.setStartDelay(LayoutUtils.applyTiming(translationAnimator, animationDuration, 2000));
				translationAnimator.addUpdateListener(new ConnectingTranslateListener(ConnectingGameActivity.this, bubbleButtonView, -300));
				translationAnimator.start();
			}

		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before setupRound, which uses it for the column count, and before building
		// itemList, where it widens the category filter.
		boughtByIaps = getIntent().getBooleanExtra("bought_by_iaps", false);
		setContentView(R.layout.activity_connecting_game);

		if (lowMemory) {
			thumbWidth = 128;
			thumbHeight = 128;
		}

		// Fallback when MainActivity has not measured the screen yet: the display is measured
		// directly and density comes from the resources.
		if (MainActivity.screenWidth <= 0 || MainActivity.screenHeight <= 0) {
			Display display = getWindowManager().getDefaultDisplay();

			DisplayMetrics displayMetrics = LayoutUtils.getDisplayMetrics(display);
			float density = getResources().getDisplayMetrics().density;
			Point point = LayoutUtils.getScreenSize(display, displayMetrics);
			screenWidth = point.x;
			screenHeight = point.y;
			screenDensity = density;
		}
		if (itemList == null)
			itemList = new ArrayList<>();

		if (itemList.size() == 0) {
			int index = 0;
			for (QuizItem quizListItem : MainActivity.gameList) {
				// Keeps only rank-2 items of type correctNumber. Without boughtByIaps they must
				// also be in the OneToTen category. Each kept item gets a running index starting
				// at 1.
				if (quizListItem != null && quizListItem.rank == 2 && quizListItem.type == "correctNumber" &&
						(boughtByIaps || quizListItem.category == "OneToTen"))
					itemList.add(new ConnectingNumberItem(this, quizListItem, ++index));
			}
			if (itemList.size() > 0) {
				// Shuffling here decides which items each round takes, since setupRound takes
				// unselected items in list order.
				Collections.shuffle(itemList);
			}
		}
		handGuideView = findViewById(R.id.tv_hand_guide);
		tracingLayout = findViewById(R.id.rl_tracing_game);
		wrapperLayout = findViewById(R.id.rl_wrapper);

		targetLayout = findViewById(R.id.rl_target_items);
		thumbView = findViewById(R.id.iv_thumb_bg);
		Bitmap bitmap = BitmapHelper.loadBitmap(getResources(), R.drawable.ic_tracing_game_thumb_bg, thumbWidth, thumbHeight);
		thumbView.setImageBitmap(bitmap);
		tracingViews = new ArrayList<>();
		// Five transparent layers are stacked in wrapperLayout; index 0 is brought to the front
		// and receives the player's strokes.
		for (int i = 0; i < 5; i++) {
			ConnectingGameActivity.TracingView tracingView = new ConnectingGameActivity.TracingView(ConnectingGameActivity.this);
			tracingViews.add(tracingView);
		}
		for (TracingView tracingView : tracingViews) {
			wrapperLayout.addView(tracingView);
		}
		tracingViews.get(0).bringToFront();
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setDither(true);
		linePaint.setColor(Color.parseColor("#9fda40"));
		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeJoin(Paint.Join.ROUND);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		// Stroke width scales with density, e.g. 75 px at density 3.
		linePaint.setStrokeWidth(25 * screenDensity);



		recyclerView = findViewById(R.id.recyclerView);
		// startLevel takes the current shared level, and the shared value advances. It cycles
		// 0,1,2: from 2 it becomes 3 and is reset to 0.
		int startLevel = MainActivity.selectedLevel++;
		if (MainActivity.selectedLevel > 2) MainActivity.selectedLevel = 0;
		// roundTargets is still null here; setupRound assigns adapter.items and itemCount
		// afterwards.
		adapter = new ConnectingGameAdapter(roundTargets, this, screenHeight, spanCount,
				startLevel, screenDensity);
		// Item animations are turned off so the whole-list refresh in setupRound swaps cells
		// without animating.
		recyclerView.setItemAnimator(null);
		LockableLayoutManager layoutManager = new LockableLayoutManager(this, 1);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutFrozen(true);

		// The first round must be built after the tracing layers, linePaint and adapter exist,
		// because setupRound touches all of them.
		setupRound();

		quitButton = findViewById(R.id.btn_quitGame);
		quitButton.setOnClickListener(new ConnectingButtonClickListener(this));

		// A positive density puts the pivot 66 dp from the left at the top edge while the button
		// shrinks to 75%.
		animateScale(quitButton, 0.75f, 0.75f, 750, null, screenDensity);
		timer = new Timer();
		// First tick after 100 ms, then one per second. onResume sees this non-null timer and does
		// not replace it on the first start.
		timer.schedule(new ConnectingTickTask(this), 100, 1000);
		MainActivity.adShowCounter++;
	}

	@Override
	public void onDestroy() {
		// finishing is set first and the timer is cancelled before bitmaps are recycled, so no
		// further ticks are scheduled while resources are freed.
		finishing = true;
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		if (tracingViews != null && tracingViews.size() > 0) {
			for (TracingView tracingView : tracingViews) {
				if (tracingView != null) {
					// Each layer's drawing bitmap is recycled once; the isRecycled check makes
					// repeated destruction harmless.
					if (tracingView.bitmap != null && !tracingView.bitmap.isRecycled()) {
						tracingView.bitmap.recycle();
					}
				}
			}
		}
		if (targetViews != null && targetViews.size() > 0) {
			for (ImageView targetView : targetViews) {
				if (targetView != null) {
					// All markers share circleBitmap. The isRecycled check stops the second and
					// later markers from recycling it again after the first has.
					if (targetView.getDrawable() != null && ((BitmapDrawable) targetView.getDrawable()).getBitmap() != null &&
							!((BitmapDrawable) targetView.getDrawable()).getBitmap().isRecycled()) {
						((BitmapDrawable) targetView.getDrawable()).getBitmap().recycle();
						targetView.getDrawable().setCallback(null);
					}
				}
			}
		}
		if (thumbView != null) {
			if (thumbView.getDrawable() != null && ((BitmapDrawable) thumbView.getDrawable()).getBitmap() != null &&
					!((BitmapDrawable) thumbView.getDrawable()).getBitmap().isRecycled()) {
				((BitmapDrawable) thumbView.getDrawable()).getBitmap().recycle();
				thumbView.getDrawable().setCallback(null);
				// thumbView is cleared only when its bitmap was actually recycled here.
				thumbView = null;
			}
		}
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
		LayoutUtils.releaseResources();

		super.onDestroy();
	}

	/**
	 * Finds the target closest to (x, y) by straight-line distance truncated to int and returns
	 * its index if that distance is under radius, else -1.
	 */
	public final int findNearestIndex(ArrayList<ItemPlacement> targetList, float x, float y,
	                             int radius) {
		int minDist = -1;
		int index = 0;
		if (targetList != null && targetList.size() > 0) {
			for (ItemPlacement target : targetList) {
				float tx = target.position.x;
				float ty = target.position.y;
				// Example: targets at (270,480) and (810,480) and a touch at (300,500) give
				// distances 36 and 510, so index 0 is returned for radius 200.
				int dist = (int) Math.sqrt((tx - x) * (tx - x) + (ty - y) * (ty - y));

				// Only a strictly smaller distance replaces the best match, so on a tie the
				// earlier target wins.
				if (minDist >= 0) {
					if (minDist <= dist)
						continue;
					index = targetList.indexOf(target);
				}
				minDist = dist;
			}
		}
		return minDist < radius ? index : -1;
	}

	/**
	 * Scales the view to the given factors over duration ms. ConnectingChainListener receives the
	 * same arguments plus the observed list when the animation ends or changes state.
	 */
	public final void animateScale(View targetView, float scaleX, float scaleY, long duration,
	                          ArrayList<ImageView> observedTargetList, float screenDensity) {

		if (screenDensity > 0) {
			// The pivot is only moved when a positive density is passed; setupRound passes 0 so
			// markers scale about their default pivot.
			targetView.setPivotX(33 * 2 * screenDensity);
			targetView.setPivotY(0);
		}

		targetView.animate().
				scaleX(scaleX).scaleY(scaleY).
				setDuration(duration).
				setListener(new ConnectingChainListener(this, screenDensity, observedTargetList,
						scaleX, scaleY, duration)).
				start();
	}

    /**
     * Animates a float from fromValue to toValue with ease-in-out timing; ConnectingFloatAnimator
     * applies each value to the view.
     */
    public final void animateValue(View view, int duration, float fromValue, float toValue) {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(fromValue, toValue);

        valueAnimator.setDuration(duration);
		valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

		valueAnimator.addUpdateListener(new ConnectingFloatAnimator(this, view));
		valueAnimator.start();
	}

    /**
     * Moves the view so its centre travels between two absolute points, revealing it and raising
     * it above its siblings first if hidden.
     */
    public final void animateTranslate(View translatableView, int duration, float fromX, float toX,
                                  float fromY, float toY) {

		if (translatableView.getVisibility() != View.VISIBLE) {
			translatableView.setVisibility(View.VISIBLE);
			translatableView.bringToFront();
		}

		// Example: a view at x=100 with width 80 has centre offset 40, so toX=500 becomes a delta
		// of 500-40-100 = 360.
		float viewCenterX = translatableView.getWidth() / 2;
		float viewCenterY = translatableView.getHeight() / 2;

		float viewX = translatableView.getX();
		float viewY = translatableView.getY();

		// offsets are relative to the view's current position, centred on the view
		TranslateAnimation animation = new TranslateAnimation(
				(fromX - viewCenterX) - viewX, (toX - viewCenterX) - viewX,
				(fromY - viewCenterY) - viewY, (toY - viewCenterY) - viewY);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(duration);
		// fillAfter keeps the view drawn at the end position after the animation finishes.
		animation.setFillAfter(true);
		translatableView.startAnimation(animation);
	}

	@Override
	public void onBackPressed() {
		// Marks the activity as finishing before the default back handling closes it.
		finishing = true;
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		// The timer is cancelled whenever the activity leaves the foreground, so ticks stop while
		// paused.
		if (timer != null) {
			timer.cancel();
			timer.purge();
			timer = null;
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// After a pause the timer is recreated with ConnectingDelayTask and the idle count
		// restarts from zero.
		if (timer == null) {
			idleTicks = 0;
			timer = new Timer();
			timer.schedule(new ConnectingDelayTask(this), 100, 1000);
		}
		MainActivity.hideSystemUi(this);
	}

	/**
	 * One drawing layer. Finished lines are painted into its bitmap, and the live stroke stays in
	 * path until the finger lifts; hintPath is drawn on top in thin blue.
	 */
	public class TracingView extends View {
		public Path path;
		public float lastX;
		public float lastY;
		public Bitmap bitmap;
		public Canvas canvas;
		public Paint bitmapPaint;
		public Paint strokePaint;
		public Path hintPath;

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			// Returning false while input is disabled leaves the event unconsumed and draws
			// nothing.
			if (!inputEnabled)
				return false;

			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// State 0 marks a touch-down, which also stops any hand-guide animation.
					ConnectingGameActivity.moveHandGuide(ConnectingGameActivity.this, x, y, 0);
					path.reset();

					// The stroke snaps to a target within 200 px, and that item's phonicResId is
					// played as the raw sound resource. Otherwise the wrong sound plays.
					activeIndex = findNearestIndex(targets, x, y, 200);
					int resId = R.raw.effect_wrong6;
					if (activeIndex >= 0 && targets != null && targets.size() > activeIndex) {
						float start_x = targets.get(activeIndex).position.x;
						float start_y = targets.get(activeIndex).position.y;
						path.moveTo(start_x, start_y);
						if (roundTargets != null && roundTargets.size() > activeIndex) {
							resId = roundTargets.get(activeIndex).phonicResId;
						}
					} else {
						// A touch away from every target still starts a free stroke at the finger
						// and plays the wrong-answer sound.
						path.moveTo(x, y);
					}

					// Releases the previous player before playing the phonic or wrong sound.
					if (soundPlayer != null) {
						soundPlayer.stop();
						soundPlayer.release();
						soundPlayer = null;
					}
					soundPlayer = MediaPlayer.create(ConnectingGameActivity.this, resId);
					if (soundPlayer != null) {
						soundPlayer.start();
					}

					lastX = x;
					lastY = y;
					Log.d("start xy==>", x + "," + y);
					break;
				case MotionEvent.ACTION_MOVE:
					ConnectingGameActivity.moveHandGuide(ConnectingGameActivity.this, x, y, 1);
					Log.d("move xy==>", x + "," + y);
					float dx = Math.abs(x - lastX);
					float dy = Math.abs(y - lastY);
					// Moves under 4 px on both axes are ignored, which filters jitter and keeps
					// lastX/lastY as the curve anchor.
					if (dx >= 4 || dy >= 4) {
						// Smooths the stroke through midpoints: from last (100,100) to (110,104)
						// the curve uses (100,100) as control and ends at (105,102).
						path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

						lastX = x;
						lastY = y;
					}
					break;
				case MotionEvent.ACTION_UP:
					ItemPlacement target = ConnectingGameActivity.findTouchedTarget(ConnectingGameActivity.this, x, y);

					// A matched lift snaps the line to the target centre and commits it into this
					// layer's bitmap; an unmatched lift erases this layer's whole bitmap.
					if (target != null) {
						path.lineTo(target.position.x, target.position.y);
						canvas.drawPath(path, ConnectingGameActivity.getLinePaint(ConnectingGameActivity.this));
					} else
						clearCanvas();

					Log.d("end xy", lastX + "," + lastY);
					// Both paths are emptied after each lift, so only committed bitmap content
					// remains visible.
					hintPath.reset();
					path.reset();

					if (target != null)
						ConnectingGameActivity.playCorrectSound(ConnectingGameActivity.this);
					break;
				// Other actions, such as cancel, are consumed without a redraw.
				default:
					return true;
			}

			invalidate();
			return true;

		}


		/**
		 * Sets up empty paths and a 4 px blue mitred stroke for the hint path; the bitmap and
		 * canvas come from onSizeChanged or setupRound.
		 */
		public TracingView(Context context) {
			super(context);
			path = new Path();
			bitmapPaint = new Paint(Paint.DITHER_FLAG);
			strokePaint = new Paint();
			hintPath = new Path();
			strokePaint.setAntiAlias(true);
			strokePaint.setColor(Color.BLUE);
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeJoin(Paint.Join.MITER);
			strokePaint.setStrokeWidth(4f);

		}

		/**
		 * Erases the layer's bitmap to transparent; it does nothing before a canvas exists.
		 */
		public void clearCanvas() {
			if (canvas != null) {
				canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			}
		}

		@Override
		public void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// Draws committed lines first, then the live stroke in the shared linePaint, then the
			// hint path on top.
			canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
			canvas.drawPath(path, ConnectingGameActivity.getLinePaint(ConnectingGameActivity.this));
			canvas.drawPath(hintPath, strokePaint);
		}

		@Override
		public void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A bitmap created earlier, for example by setupRound at screen size, is kept; only
			// the canvas is rebuilt around it.
			if (bitmap == null) {
				bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			}
			canvas = new Canvas(bitmap);
		}


	}

	/**
	 * Centres the hand guide on the finger and resets idleTicks, but only while input is on and
	 * chainIndex is 0. State 0 (touch down) also stops the guide's animation. Returns whether the
	 * guide moved.
	 */
	public static boolean moveHandGuide(ConnectingGameActivity activityInstance, float x, float y, int state) {
		// idleTicks is cleared before the chainIndex check, so any touch while input is on
		// restarts the idle count even when the guide stays put.
		if (activityInstance.inputEnabled) {
			activityInstance.idleTicks = 0;
			if (activityInstance.chainIndex > 0)
				return false;


			// The guide is centred on the finger using its current measured size.
			float handGuideWidth = activityInstance.handGuideView.getWidth();
			float handGuideHeight = activityInstance.handGuideView.getHeight();
			activityInstance.handGuideView.setX(x - handGuideWidth / 2);
			activityInstance.handGuideView.setY(y - handGuideHeight / 2);
			if (state == 0)
				activityInstance.handGuideView.clearAnimation();
			return true;
		}
		return false;
	}

	/**
	 * Decides whether a lifted stroke ended on the correct partner of its start item. It returns
	 * that placement and marks both ends matched, or returns null, plays the wrong sound and moves
	 * the hand guide.
	 */
	public static ItemPlacement findTouchedTarget(ConnectingGameActivity activityInstance, float eventX, float eventY) {
		ItemPlacement foundTarget = null;
		int resId = R.raw.effect_wrong6;

		// These early returns cover a touch-down that hit no target (activeIndex -1) or disabled
		// input; they play no sound.
		if (!activityInstance.inputEnabled || activityInstance.targets == null || activityInstance.targets.size() <= activityInstance.activeIndex || activityInstance.activeIndex < 0) {
			return null;
		}
		boolean targetVisible = activityInstance.targets.get(activityInstance.activeIndex).visible;

		// A stroke that starts on an already-matched item cannot match again.
		if (!targetVisible) {
			int resultIndex = activityInstance.findNearestIndex(activityInstance.targets, eventX, eventY, 200);

			if (resultIndex >= 0) {
				// The nearest end target must be a different index with the same slotIndex. With 2
				// columns, original 0 pairs with whichever of indices 2 or 3 holds its copy.
				if (resultIndex != activityInstance.activeIndex && activityInstance.activeIndex >= 0 && activityInstance.roundTargets != null &&
						activityInstance.roundTargets.size() > Math.max(resultIndex, activityInstance.activeIndex) &&
						activityInstance.roundTargets.get(activityInstance.activeIndex).slotIndex == activityInstance.roundTargets.get(resultIndex).slotIndex) {
					foundTarget = activityInstance.roundTargets.get(resultIndex).placement;
					// Both ends become visible, which is what playCorrectSound and this method's
					// hint search count as matched.
					activityInstance.roundTargets.get(activityInstance.activeIndex).placement.visible = true;
					activityInstance.roundTargets.get(resultIndex).placement.visible = true;
				}
			}
		}

		if (foundTarget == null) {
			if (activityInstance.soundPlayer != null) {
				activityInstance.soundPlayer.stop();
				activityInstance.soundPlayer.release();
				activityInstance.soundPlayer = null;
			}

			activityInstance.soundPlayer = MediaPlayer.create(activityInstance, resId);

			if (activityInstance.soundPlayer != null) {
				activityInstance.soundPlayer.start();
			}

			// Finds the first target in order that is not yet matched, so the hint points at the
			// leftmost unmatched top item before any copies.
			int incompleteTargetIndex = 0;
			for (ItemPlacement target : activityInstance.targets) {
				if (!target.visible)
					break;
				++incompleteTargetIndex;
			}

			if (activityInstance.targets.size() > incompleteTargetIndex) {
				float handGuideWidth = activityInstance.handGuideView.getWidth();
				float handGuideHeight = activityInstance.handGuideView.getHeight();
				// Centres the hand guide on that target; when every target is matched the guide is
				// left where it is.
				activityInstance.handGuideView.setX(activityInstance.targets.get(incompleteTargetIndex).position.x - handGuideWidth / 2);
				activityInstance.handGuideView.setY(activityInstance.targets.get(incompleteTargetIndex).position.y - handGuideHeight / 2);
			}

		}

		return foundTarget;

	}

	/**
	 * Static forwarders to the instance methods, taking the activity as an explicit argument.
	 */
	public static int nearestIndexOf(ConnectingGameActivity activityInstance, ArrayList list, float x, float y, int radius) {
		return activityInstance.findNearestIndex(list, x, y, radius);
	}

	public static void runScaleAnimation(ConnectingGameActivity activityInstance, View view, float scaleX, float scaleY,
	                                     long duration, ArrayList list, float density) {
		activityInstance.animateScale(view, scaleX, scaleY, duration, list, density);
	}

	public static void runValueAnimation(ConnectingGameActivity activityInstance, View view, int duration, float fromValue,
	                                     float toValue) {
		activityInstance.animateValue(view, duration, fromValue, toValue);
	}

	public static void runTranslateAnimation(ConnectingGameActivity activityInstance, View view, int duration, float fromX,
	                                         float toX, float fromY, float toY) {
		activityInstance.animateTranslate(view, duration, fromX, toX, fromY, toY);
	}

	/**
	 * Returns the one paint shared by every TracingView, so a colour change applies to all layers
	 * at their next draw.
	 */
	public static Paint getLinePaint(ConnectingGameActivity activityInstance) {
		return activityInstance.linePaint;
	}

	public static float getDensity(ConnectingGameActivity activityInstance) {
		return activityInstance.screenDensity;
	}

	/**
	 * Starts the next round through setupRound with the same checks as the first.
	 */
	public static void startRound(ConnectingGameActivity activityInstance){
		activityInstance.setupRound();
	}

	/**
	 * Grid layout manager whose scrolling is locked while scrollingEnabled is false.
	 */
	private class LockableLayoutManager extends GridLayoutManager {

		/**
		 * Defaults to false, so both scroll queries report false and the grid cannot be scrolled;
		 * nothing in this class sets it true.
		 */
		public boolean scrollingEnabled = false;

		public LockableLayoutManager(Context context, int columns) {
			super(context, columns);
		}

		@Override
		public boolean canScrollHorizontally() {
			return scrollingEnabled && super.canScrollHorizontally();
		}

		@Override
		public boolean canScrollVertically() {
			return scrollingEnabled && super.canScrollVertically();
		}
	}

}
