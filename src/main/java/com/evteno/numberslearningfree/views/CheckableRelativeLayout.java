/*
 * Tracks a checked flag on a RelativeLayout and exposes it to drawables. setChecked stores the
 * flag and calls refreshDrawableState, which leads to onCreateDrawableState adding the checked and
 * checkable states while the flag is true, so state-list backgrounds can react. toggle flips the
 * flag through setChecked.
 */
package com.evteno.numberslearningfree.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

  public static final int[] checkableStateSet =
      {android.R.attr.state_checked, android.R.attr.state_checkable};

  public boolean checked = false;

  public CheckableRelativeLayout(Context context) {
    super(context);
  }

  public CheckableRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CheckableRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public int[] onCreateDrawableState(int extraSpace) {
    // Asks for room for both extra states so that the merge below has space for them.
    final int[] drawableState = super.onCreateDrawableState(extraSpace + checkableStateSet.length);

    if (checked) {
      mergeDrawableStates(drawableState, checkableStateSet);
    }

    return drawableState;
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @Override
  public void setChecked(boolean isChecked) {
    this.checked = isChecked;
    refreshDrawableState();
  }

  @Override
  public void toggle() {
    setChecked(!checked);
  }
}
