/*
 * Acts as a plain RelativeLayout: each constructor only forwards its arguments to the matching
 * superclass constructor, and no method is overridden.
 */
package com.evteno.numberslearningfree.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MatchSquareLayoutView extends RelativeLayout {

  public MatchSquareLayoutView(Context context) {
    super(context);
  }

  public MatchSquareLayoutView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MatchSquareLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
