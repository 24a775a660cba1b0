package com.evteno.numberslearningfree.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Scales child views down the further they are from the center of the list.
 */

public class CenterZoomLayoutManager extends LinearLayoutManager {

  protected CenterZoomLayoutManager() {
    super(null);
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {

    // Scrolls and rescales only when the orientation is HORIZONTAL; otherwise it consumes no distance and leaves the
    // scales unchanged.
    if (getOrientation() == HORIZONTAL) {

      // If the orientation is VERTICAL, no horizontal distance is consumed, but the children are still rescaled.
      dx = getOrientation() == VERTICAL ? 0 : super.scrollHorizontallyBy(dx, recycler, state);

      float midpoint = getWidth() / 2.f;
      float d1 = 1.9f * midpoint;

      // set scale to child views
      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);

        if (child == null) {
          continue;
        }

        float childMidpoint =
            (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
        // The distance is capped at d1, so the smallest scale is 1 - 1.15 = -0.15.
        float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
        // For example, a midpoint of 500 gives d1 = 950. A child 475 away scales to 1 - 1.15 * 0.5
        // = 0.425, and a centered child stays at 1.
        float scale = 1 - 1.15f * (d - 0) / (d1 - 0);

        child.setScaleX(scale);
        child.setScaleY(scale);
      }

      return dx;
    }

    return 0;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {

    // Mirrors the horizontal case, gated on the orientation being VERTICAL and measured with the vertical helpers.
    if (getOrientation() == VERTICAL) {

      dy = getOrientation() == HORIZONTAL ? 0 : super.scrollVerticallyBy(dy, recycler, state);

      float midpoint = getHeight() / 2.f;
      float d1 = 1.9f * midpoint;

      // set scale to child views

      for (int i = 0; i < getChildCount(); i++) {
        View child = getChildAt(i);
        if (child == null) {
          continue;
        }
        float childMidpoint =
            (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.f;
        float d = Math.min(d1, Math.abs(midpoint - childMidpoint));
        float scale = 1 - 1.15f * (d - 0) / (d1 - 0);

        child.setScaleX(scale);
        child.setScaleY(scale);
      }

      return dy;
    }

    return 0;
  }
}
