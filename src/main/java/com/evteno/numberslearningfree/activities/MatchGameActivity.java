/*
 * Runs a drag-and-drop matching game for number items, played in rounds of two items on level 0 or
 * three on higher levels. Items come from the launching intent or, failing that, from
 * MainActivity.gameList, and sit in the shared numbers list. showRound puts each item's word and
 * faint image on a target card above a square tagged with the item's index, and deals the same
 * images shuffled onto draggable cards that carry matching tags. DragHandler forwards each drop to
 * checkMatch, which compares the two tags, hides a matched card and counts pairs in pairCounter,
 * then posts MatchStepTask once a round is complete. advanceRound then moves currentIndex forward
 * by one round or, when no full round is left, plays claps and floats ten rocket or bubble buttons
 * up the screen.
 */
package com.evteno.numberslearningfree.activities;

import android.support.v7.app.AppCompatActivity;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import app.game.listeners.MatchButtonClickListener;
import app.game.listeners.MatchRocketClickListener;
import app.game.listeners.MatchGameMoveListener;
import app.game.listeners.MatchGameTranslationListener;
import app.game.listeners.MatchMoveTask;
import app.game.listeners.MatchStartClickListener;
import app.game.listeners.MatchStepTask;
import app.game.model.QuizItem;

import app.util.LayoutUtils;
import shared.graphics.BitmapHelper;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.views.MatchSquareLayoutView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MatchGameActivity extends AppCompatActivity {
	public final String TAG = MatchGameActivity.class.getSimpleName();
	/**
	 * The target image views show the current round's items in order, while the unMatched views
	 * are the draggable cards, whose tags hold item indices set by showRound.
	 */
	public ImageView imageView1, imageView2, imageView3, unMatched1View, unMatched2View, unMatched3View;
	public TextView textView1, textView2, textView3;
	/**
	 * Shared by all drop squares: ACTION_DRAG_ENTERED sets it and ACTION_DRAG_EXITED clears it, so
	 * a drop only counts if the shadow entered a square after last leaving one.
	 */
	public boolean dropAllowed = true;
	public MatchSquareLayoutView chessBoardSquare1, chessBoardSquare2, chessBoardSquare3;
	/**
	 * pairCounter starts at 1 and is one more than the pairs matched in the current round;
	 * checkMatch resets it to 1 once it reaches itemsPerRound + 1.
	 */
	public int pairCounter = 1, matchedCount = 0;
	public ImageButton quitButton;
	public ArrayList<QuizItem> numbers;
	public RelativeLayout matchedGameLayout;
	public MediaPlayer effectPlayer, clapPlayer;
	/**
	 * currentIndex is the position in numbers of the current round's first item; itemsPerRound is
	 * 2 on level 0 and 3 otherwise, and sets how far each round advances.
	 */
	public int currentIndex = 0, level = 0, itemsPerRound = 2;
	/**
	 * celebrating mutes target card sounds once the final celebration starts, animateHints stays
	 * true only until the first touch, and destroyed is set in onDestroy so later delayed work is
	 * skipped.
	 */
	public boolean celebrating = false, animateHints = true, destroyed = false, randomizeItems = false, useAltLabel = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent originIntent = getIntent();
		numbers = (ArrayList<QuizItem>) originIntent.getSerializableExtra("numbers");
		level = originIntent.getIntExtra("current_level_game", 0);
		randomizeItems = originIntent.getBooleanExtra("isRandomizeItems", false);
		originIntent.getBooleanExtra("bought_by_iaps", false);

		// Level 0 needs two items for a single round and higher levels need three, matching
		// itemsPerRound chosen below.
		int minimumItems = level > 0?3:2;
		// With no items passed in, the quiz items are filtered from MainActivity.gameList and
		// shuffled instead.
		if(numbers == null || numbers.size() == 0) {
			numbers = new ArrayList<QuizItem>();
			for(int i=0; i < MainActivity.gameList.size(); i++) {
				QuizItem item = MainActivity.gameList.get(i);
				// Only items with category "OneToTen", rank 2 and type "correctNumber" qualify;
				// null items or categories are skipped before equals is called.
				if(item != null && item.category != null && item.category.equals("OneToTen") && item.rank == 2 && item.type.equals("correctNumber") ) numbers.add(item);
			}

			Collections.shuffle(numbers);
		}
		// Checked again after the fallback, because the filtered list can still be short; finish()
		// does not end onCreate, so the else branch is what keeps the rest from running.
		if(numbers == null || numbers.size() < minimumItems) {
			finish();
		}
		else {
			// The level chooses both the layout and the round size, so level 0 uses the easy
			// layout with two pairs per round.
			if(level > 0) {
				setContentView(R.layout.activity_match_game);
				itemsPerRound = 3;
			}
			else {
				setContentView(R.layout.activity_match_game_easy);
				itemsPerRound=2;
			}

			useAltLabel = false;

			// Shuffling here changes which items share a round, since rounds take consecutive
			// slices of numbers.
			if(randomizeItems) {
				Collections.shuffle(numbers);
			}

			matchedGameLayout = findViewById(R.id.rl_matchedGame);

			imageView1 = findViewById(R.id.imgView_1);
			imageView2 = findViewById(R.id.imgView_2);
			imageView3 = findViewById(R.id.imgView_3);
			textView1 = findViewById(R.id.txtView_1);
			textView2 = findViewById(R.id.txtView_2);
			textView3 = findViewById(R.id.txtView_3);
			unMatched1View = findViewById(R.id.imgView_unMatched_1);
			unMatched2View = findViewById(R.id.imgView_unMatched_2);
			unMatched3View = findViewById(R.id.imgView_unMatched_3);

			chessBoardSquare1 = findViewById(R.id.cChessBoardSquare1);
			// Each square gets its own DragHandler, but all of them share the activity's
			// dropAllowed flag.
			chessBoardSquare1.setOnDragListener(new DragHandler());

			chessBoardSquare2 = findViewById(R.id.cChessBoardSquare2);
			chessBoardSquare2.setOnDragListener(new DragHandler());

			chessBoardSquare3 = findViewById(R.id.cChessBoardSquare3);
			// The third square is optional, so the drag listener is only attached when the layout
			// provides it.
			if(chessBoardSquare3 != null) chessBoardSquare3.setOnDragListener(new DragHandler());

			// Deferred by 100 ms through a Handler, so MatchMoveTask runs on the main thread after
			// onCreate has returned.
			new Handler().postDelayed(new MatchMoveTask(this), 100);

			// setup quit button click listener
			quitButton = findViewById(R.id.btn_quitGame);
			quitButton.setOnClickListener(new MatchStartClickListener(this));
		}
	}

	@Override
	public void onDestroy() {
		// Set first so that advanceRound, which can still run from a delayed post, sees the
		// activity as gone and does nothing.
		destroyed = true;
		if (null != effectPlayer) {
			effectPlayer.stop();
			effectPlayer.reset();
			effectPlayer.release();
			effectPlayer = null;
		}
		if (null != clapPlayer) {
			clapPlayer.stop();
			clapPlayer.release();
			clapPlayer = null;
		}

		// A view's drawable callback is cleared, and the field nulled, only when its bitmap has
		// not been recycled; a view with no drawable keeps its reference.
		if (null != imageView1 && null != imageView1.getDrawable() && !((BitmapDrawable) imageView1.getDrawable()).getBitmap().isRecycled()) {
			imageView1.getDrawable().setCallback(null);
			imageView1 = null;
		}

		if (null != imageView2 && null != imageView2.getDrawable() && !((BitmapDrawable) imageView2.getDrawable()).getBitmap().isRecycled()) {
			imageView2.getDrawable().setCallback(null);
			imageView2 = null;
		}

		if (null != imageView3 && null != imageView3.getDrawable() && !((BitmapDrawable) imageView3.getDrawable()).getBitmap().isRecycled()) {
			imageView3.getDrawable().setCallback(null);
			imageView3 = null;
		}

		if (null != unMatched1View && null != unMatched1View.getDrawable() && !((BitmapDrawable) unMatched1View.getDrawable()).getBitmap().isRecycled()) {
			unMatched1View.getDrawable().setCallback(null);
			unMatched1View = null;
		}

		if (null != unMatched2View && null != unMatched2View.getDrawable() && !((BitmapDrawable) unMatched2View.getDrawable()).getBitmap().isRecycled()) {
			unMatched2View.getDrawable().setCallback(null);
			unMatched2View = null;
		}

		if (null != unMatched3View && null != unMatched3View.getDrawable() && !((BitmapDrawable) unMatched3View.getDrawable()).getBitmap().isRecycled()) {
			unMatched3View.getDrawable().setCallback(null);
			unMatched3View = null;
		}

		// Called after the per-view cleanup and before the superclass teardown.
		LayoutUtils.releaseResources();

		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Set on every resume, so the window is fullscreen again after returning from another
		// screen.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Shows one round covering items startIdx up to but not including finishIdx; the caller passes
	 * finishIdx = startIdx + itemsPerRound, so the range holds exactly one item per draggable
	 * card.
	 */
	public final void showRound(int startIdx, int finishIdx) {
		// pick distinct shuffled positions for the draggable cards
		int[] ids = new int[3];
		// Each later pick excludes the earlier ones, so the draggable cards get distinct indices;
		// with startIdx 4 and finishIdx 6, picking 5 first forces 4 second.
		ids[0] = pickUniqueRandom(null, startIdx, finishIdx);
		ids[1] = pickUniqueRandom(new int[]{ids[0]}, startIdx, finishIdx);
		// Only levels above 0 fill a third index; at level 0 ids[2] stays 0 and is read only if
		// unMatched3View exists.
		if(level > 0) {
			ids[2] = pickUniqueRandom(new int[]{ids[0], ids[1]}, startIdx, finishIdx);
		}

		int matchIdx = startIdx;
		if(imageView3 != null) {
			imageView3.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(matchIdx + 2).altImageResId:numbers.get(matchIdx + 2).imageResId, 128, 128));
			// Target images start at 0.01 alpha, almost invisible, so the word above each square
			// is the visible clue until it is matched.
			imageView3.setAlpha(0.01f);
			// A target card's listener carries its item index, so touching it plays that item's
			// sound instead of starting a drag.
			imageView3.setOnTouchListener(new CardTouchListener(matchIdx + 2));
		}
		imageView1.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(matchIdx).altImageResId:numbers.get(matchIdx).imageResId, 128, 128));
		imageView1.setAlpha(0.01f);
		imageView1.setOnTouchListener(new CardTouchListener(matchIdx));
		imageView2.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(matchIdx + 1).altImageResId:numbers.get(matchIdx + 1).imageResId, 128, 128));
		imageView2.setAlpha(0.01f);
		imageView2.setOnTouchListener(new CardTouchListener(matchIdx + 1));

		textView1.setText(numbers.get(matchIdx).word);
		textView1.setVisibility(View.VISIBLE);
		textView2.setText(numbers.get(matchIdx + 1).word);
		textView2.setVisibility(View.VISIBLE);
		if(textView3 != null) {
			textView3.setText(numbers.get(matchIdx + 2).word);
			textView3.setVisibility(View.VISIBLE);
		}

		// Index -1 marks a draggable card; its item is known from the tag set two lines below, not
		// from the listener.
		unMatched1View.setOnTouchListener(new CardTouchListener(-1));
		unMatched1View.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(ids[0]).altImageResId:numbers.get(ids[0]).imageResId, 128, 128));
		unMatched1View.setAlpha(1.0F);
		// checkMatch compares this tag with a square's tag, so both must be Integer item indices
		// from the same round.
		unMatched1View.setTag(ids[0]);
		// Only the first draggable card shakes and only the first square zooms, and
		// CardTouchListener clears exactly these two animations.
		if (animateHints) {
			Animation shakeAnim = AnimationUtils.loadAnimation(this, R.anim.shake_repeat);
			unMatched1View.startAnimation(shakeAnim);
		}
		
		unMatched2View.setOnTouchListener(new CardTouchListener(-1));
		unMatched2View.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(ids[1]).altImageResId:numbers.get(ids[1]).imageResId, 128, 128));
		unMatched2View.setAlpha(1.0F);
		unMatched2View.setTag(ids[1]);

		if(unMatched3View != null) {
			unMatched3View.setOnTouchListener(new CardTouchListener(-1));
			unMatched3View.setImageBitmap(BitmapHelper.loadBitmap(getResources(), useAltLabel?numbers.get(ids[2]).altImageResId:numbers.get(ids[2]).imageResId, 128, 128));
			unMatched3View.setAlpha(1.0F);
			unMatched3View.setTag(ids[2]);
		}

		// set the tags for the drag squares

		chessBoardSquare1.setTag(matchIdx);
		if (animateHints) {
			Animation zoomAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in_max);
			chessBoardSquare1.startAnimation(zoomAnim);
		}
		
		chessBoardSquare2.setTag(matchIdx + 1);
		if(chessBoardSquare3 != null)
			chessBoardSquare3.setTag(matchIdx + 2);

		// end drag square initialization
		if (effectPlayer != null) {
			effectPlayer.stop();
			effectPlayer.release();
			effectPlayer = null;
		}
		effectPlayer = MediaPlayer.create(MatchGameActivity.this, R.raw.effect_next);
		// no need to call prepare(); create() does that for you
		if (effectPlayer != null && !effectPlayer.isPlaying()) {
			effectPlayer.start();
		}
	}

	/**
	 * Returns a value in [startIdx, finishIdx) not found in excludes, redrawing until no clash is
	 * left; finishIdx must be greater than startIdx, and the range must hold a value outside
	 * excludes or the loop never ends.
	 */
	public final int pickUniqueRandom(int[] excludes, int startIdx, int finishIdx) {
		Random rnd = new Random();
		int result = rnd.nextInt(finishIdx - startIdx) + startIdx;

		if (excludes != null && excludes.length > 0) {
			boolean clashed;
			do {
				clashed = false;
				for (int i = 0; i < excludes.length; i++) {
					if (excludes[i] == result) {
						// A clash draws again and restarts the scan from the first exclude,
						// because the new value may equal any of them.
						result = rnd.nextInt(finishIdx - startIdx) + startIdx;
						clashed = true;
						break;
					}
				} // end for
			} while (clashed); // end while - no more clash
		} // end if - has list of numbers to exclude

		return result;
	}

	/**
	 * pageIndex is an index into numbers for a target card, or -1 for a draggable card.
	 */
	protected class CardTouchListener implements View.OnTouchListener {
		public int pageIndex = 0;
		public CardTouchListener(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		@Override
		public boolean onTouch(View view, MotionEvent event) {
			int action = event.getAction();

			if (action == MotionEvent.ACTION_DOWN) {
				// The first touch on any card ends the hint animations for the rest of the game,
				// since animateHints is never set back to true.
				if (animateHints) {
					animateHints = false;
					chessBoardSquare1.clearAnimation();
					unMatched1View.clearAnimation();					
				}
				// target cards play their sound, unmatched cards start a drag
				if(pageIndex > -1) {
					if (effectPlayer != null) {
						effectPlayer.stop();
						effectPlayer.release();
						effectPlayer = null;
					}
					effectPlayer = MediaPlayer.create(MatchGameActivity.this, numbers.get(pageIndex).phonicResId);
					// no need to call prepare(); create() does that for you
					if (effectPlayer != null && !effectPlayer.isPlaying()) {
						// During the final celebration the player is still created but not
						// started, so touching a target card stays silent.
						if(!celebrating) effectPlayer.start();
					}
					view.startAnimation(AnimationUtils.loadAnimation(MatchGameActivity.this, R.anim.zoom_out_short));
				}
				else {
					ClipData data = ClipData.newPlainText("zzz", "zzz");
					View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(view);
					// The card view itself goes in as the drag's local state, which is how
					// DragHandler gets it back through getLocalState.
					view.startDrag(data, shadowBuilder, view, 0);
		
					return true; // will consume all subsequent events
				}
			}
			// Target cards return false, so after ACTION_DOWN they receive no further events for
			// that touch.
			return false; // not consuming further events
		}
	}

	
	/**
	 * Drag listener for the drop squares, turning a drop on a square into a checkMatch call with
	 * the dragged card.
	 */
	protected class DragHandler implements View.OnDragListener {

		@Override
		public boolean onDrag(View view, DragEvent event) {
			final int dragAction = event.getAction();
			View dragView = (View) event.getLocalState();
			
			switch (dragAction) {
			case DragEvent.ACTION_DRAG_STARTED:
				Log.d(TAG, "Action is DragEvent.ACTION_DRAG_STARTED");
				break;
			case DragEvent.ACTION_DROP:
				if(dropAllowed) {
					// view is the square receiving the drop, so the cast relies on this listener
					// being attached only to MatchSquareLayoutView squares.
					checkMatch((MatchSquareLayoutView) view, dragView);
					if (null != dragView) {
						// because re-used, make visible again.
						dragView.setVisibility(View.VISIBLE);
					}
				}
				Log.d(TAG, "Action is DragEvent.ACTION_DROP");
				break;
			case DragEvent.ACTION_DRAG_ENTERED:
				dropAllowed = true;
				Log.d(TAG, "Action is DragEvent.ACTION_DRAG_ENTERED");
				break;
			case DragEvent.ACTION_DRAG_EXITED:
				dropAllowed = false;
				Log.d(TAG, "Action is DragEvent.ACTION_DRAG_EXITED");
				break;
			case DragEvent.ACTION_DRAG_ENDED:
				if(isDropRejected(event)){
					if (null != dragView) {
						// because re-used, make visible again.
						dragView.setVisibility(View.VISIBLE);
					}
				}
				Log.d(TAG, "Action is DragEvent.ACTION_DRAG_EXITED");
				break;
			case DragEvent.ACTION_DRAG_LOCATION:
				Log.d(TAG, "Action is DragEvent.ACTION_DRAG_LOCATION");
				break;
			default:
				Log.d(TAG, "Action is DragEvent.NOTHING_TO_DO");
				break;
			} // end switch
			// Returning true for every event, ACTION_DRAG_STARTED included, keeps the square
			// subscribed to the rest of the drag, and on ACTION_DROP it tells the system the drop
			// was handled.
			return true;
		} // end onDrag
	}

	public final boolean isDropRejected(DragEvent event){		
		// getResult is false on ACTION_DRAG_ENDED when no listener accepted the drop, for example
		// when the card was released outside every square.
		return !event.getResult();
	}

	public final void animateValue(final View view, int duration, boolean bySdkLevel,
			float currentX, float currentY, float nextX, float nextY) {
		// Only the vertical range from currentY to nextY is animated, and each frame goes to
		// MatchGameTranslationListener for the view.
		ValueAnimator animator = ValueAnimator.ofFloat(currentY, nextY);
		animator.setDuration(duration);
		animator.addUpdateListener(new MatchGameTranslationListener(this, view));
		animator.start();
	}

	public final void animateSlide(final View view, int duration, boolean bySdkLevel,
			int targetX, int currentX, int currentY, int nextY) {
		// The horizontal move uses the view's own property animator at its default duration,
		// independent of the vertical ValueAnimator below.
		view.animate().translationX(targetX).start();

		ValueAnimator animator = ValueAnimator.ofFloat(currentY, nextY);
		LayoutUtils.prepareAnimator(animator);
		animator.setDuration(duration);
		// MatchGameMoveListener receives every animated Y value, and nextY as well, for the
		// sliding view.
		animator.addUpdateListener(new MatchGameMoveListener(this, view, nextY));
		animator.start();
	}

	public final void checkMatch(MatchSquareLayoutView chessBoardSquare, View unMatchedView) {
		// The defaults differ, -1 against -2, so a missing square or card can never count as a
		// match.
		int chessBoardSquareIndex = -1, unMatchedViewIndex = -2;
		if(chessBoardSquare != null) chessBoardSquareIndex = (int) chessBoardSquare.getTag();
		if(unMatchedView != null) unMatchedViewIndex = (int) unMatchedView.getTag();

		if (chessBoardSquareIndex > -1) {
			if (chessBoardSquareIndex == unMatchedViewIndex) {
				// Alpha 1.0 marks a card that has not been matched yet, because a match sets it to
				// 0 below, so dropping an already-used card again is ignored.
				if( unMatchedView.getAlpha() == 1.0F) {
					int count = chessBoardSquare.getChildCount();
					// With more than two children, the square shows its last child at full alpha
					// and hides its first; a square with two or fewer children only gets the card
					// hidden.
					if(count > 2) {
						int childIdx = count - 1;
						chessBoardSquare.getChildAt(count - 1).setVisibility(View.VISIBLE);
						chessBoardSquare.getChildAt(childIdx).setAlpha(1.0f);
						Animation popAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_out_short);
						chessBoardSquare.startAnimation(popAnim);
						chessBoardSquare.getChildAt(0).setVisibility(View.GONE);
					}
					unMatchedView.setAlpha(0.00f);
					// Removing the touch listener stops the matched card from being dragged again.
					unMatchedView.setOnTouchListener(null);
					
					pairCounter++;
					// Reaching a multiple of itemsPerRound means the round is done; with two per
					// round the counter goes 1 to 2 on the first match and 2 to 3 on the second,
					// and (3 - 1) % 2 is 0.
					if (((pairCounter - 1) % itemsPerRound) == 0) {
						// take a brief pause to admire the success then continue
						new Handler().postDelayed(new MatchStepTask(this), 1000);
					}
				}
			} // end if match, checked against tag for pair.
		}
		// The dragged item's sound plays on every accepted drop, wrong square included, as long as
		// the card carries a tag.
		if (unMatchedViewIndex > -1) {
			if (effectPlayer != null) {
				effectPlayer.stop();
				effectPlayer.release();
				effectPlayer = null;
			}

			effectPlayer = MediaPlayer.create(MatchGameActivity.this, numbers.get(unMatchedViewIndex).phonicResId);

			if (effectPlayer != null && !effectPlayer.isPlaying()) {
				effectPlayer.start();
			}
		}

		// Resets once all pairs of a round are matched, after the round's step was scheduled
		// above, so the next round counts from 1 again.
		if (pairCounter == itemsPerRound + 1) {
			pairCounter = 1;
		}
	}
	
	/**
	 * Static and given the activity explicitly; it returns without doing anything once destroyed
	 * is set or numbers is null.
	 */
	public static void advanceRound(MatchGameActivity activity) {
		if(!activity.destroyed && activity.numbers != null) {
			// Advances only when a full next round fits: with 6 items, two per round and
			// currentIndex 0, the check 0 + 4 <= 6 moves to index 2, then 2 + 4 <= 6 moves to 4,
			// and 4 + 4 > 6 starts the celebration.
			if(activity.currentIndex + (activity.itemsPerRound * 2) <= activity.numbers.size()) {
				activity.currentIndex += activity.itemsPerRound;
				activity.showRound(activity.currentIndex, activity.currentIndex + activity.itemsPerRound);
			}
			else {
				if (activity.clapPlayer != null) {
					activity.clapPlayer.stop();
					activity.clapPlayer.release();
					activity.clapPlayer = null;
				}
				activity.clapPlayer = MediaPlayer.create(activity, R.raw.main_claps);

				if (activity.clapPlayer != null && !activity.clapPlayer.isPlaying()) activity.clapPlayer.start();

				Random rand = new Random();
				// nextInt(2) already returns only 0 or 1, so each celebration style, rockets or
				// bubbles, is picked about half the time.
				int bigChance = rand.nextInt(2) % 2;
				if(bigChance == 0) {
					final RelativeLayout layout = activity.matchedGameLayout;
					// Setting celebrating mutes target card sounds from here on, and matchedCount
					// starts again from 0.
					activity.celebrating = true;
					activity.matchedCount = 0;
					Point screenSize = LayoutUtils.getScreenSize(activity.getWindowManager().getDefaultDisplay());
					int screenWidth = screenSize.x;
					int screenHeight = screenSize.y;
					final int MATCH_GAME_COUNT = 10;

					for (int i = 0; i < MATCH_GAME_COUNT; i++) {
						ImageButton button = new ImageButton(activity);
						// variant index for this button's image
						int ballVariant = LayoutUtils.pickVariant(i, button, i, 5);

						int backgroundResource = R.drawable.bg_selected_rocket_1;

						if (ballVariant == 0)
							backgroundResource = R.drawable.bg_selected_rocket_1;
						else if (ballVariant == 1)
							backgroundResource = R.drawable.bg_selected_rocket_2;
						else if (ballVariant == 2)
							backgroundResource = R.drawable.bg_selected_rocket_3;
						else if (ballVariant == 3)
							backgroundResource = R.drawable.bg_selected_rocket_4;
						else if (ballVariant == 4)
							backgroundResource = R.drawable.bg_selected_rocket_5;
						Drawable background = android.support.v4.content.ContextCompat.getDrawable(activity, backgroundResource);
						button.setImageDrawable(background);
						button.setOnClickListener(new MatchRocketClickListener(activity, button));
						button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						// Every button is a fixed 250 by 350 pixels, and its transparent
						// background leaves only the image drawable visible.
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(250, 350);
						button.setLayoutParams(params);
						layout.addView(button);
						button.setBackgroundColor(Color.TRANSPARENT);
						Random random = new Random();
						final int margin = 256;
						int gap = 256;
						int xPos = LayoutUtils.bubbleTranslationX(screenWidth, gap * -2, random, margin);
						// Each button rises from screenHeight to -300 at a horizontal position
						// from bubbleTranslationX, over a duration from randomInRange(7000, 3000).
						animateSlideOf(activity, button, LayoutUtils.randomInRange(7000, 3000), xPos, screenHeight);
					}
				}
				else {
					final RelativeLayout layout = activity.matchedGameLayout;
					activity.celebrating = true;
					activity.matchedCount = 0;
					Point screenSize = LayoutUtils.getScreenSize(activity.getWindowManager().getDefaultDisplay());
					int screenWidth = screenSize.x;
					int screenHeight = screenSize.y;
					final int MATCH_GAME_COUNT = 10;

					for (int i = 0; i < MATCH_GAME_COUNT; i++) {
						ImageButton button = new ImageButton(activity);
						// variant index for this button's image
						int ballVariant = LayoutUtils.pickVariant(i, button, i, 5);

						// In the bubble style, variants 0 to 3 map to bubbles 1 to 4 and any other
						// value falls back to bubble 5.
						int backgroundResource = R.drawable.bg_selected_bubble_5;

						if (ballVariant == 0)
							backgroundResource = R.drawable.bg_selected_bubble_1;
						else if (ballVariant == 1)
							backgroundResource = R.drawable.bg_selected_bubble_2;
						else if (ballVariant == 2)
							backgroundResource = R.drawable.bg_selected_bubble_3;
						else if (ballVariant == 3)
							backgroundResource = R.drawable.bg_selected_bubble_4;
						Drawable background = android.support.v4.content.ContextCompat.getDrawable(activity, backgroundResource);
						button.setImageDrawable(background);
						// Bubbles use MatchButtonClickListener where rockets use
						// MatchRocketClickListener; apart from the images, this is the only
						// difference between the two styles.
						button.setOnClickListener(new MatchButtonClickListener(activity, button));
						button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(250 , 350);
						button.setLayoutParams(params);
						layout.addView(button);
						button.setBackgroundColor(Color.TRANSPARENT);
						Random random = new Random();
						final int margin = 256;
						int gap = 256;
						int xPos = LayoutUtils.bubbleTranslationX(screenWidth, gap * -2, random, margin);
						animateSlideOf(activity, button, LayoutUtils.randomInRange(7000, 3000), xPos, screenHeight);
					}
				}
			}
		}
	}

	private static void animateSlideOf(MatchGameActivity activity, View button, int duration, int xPos, int screenHeight) {
		// Passes xPos as both target and current X and animates Y from screenHeight to -300, so
		// each button slides in from below and leaves past the top edge.
		activity.animateSlide(button, duration, true, xPos, xPos, screenHeight, -300);
	}

}
