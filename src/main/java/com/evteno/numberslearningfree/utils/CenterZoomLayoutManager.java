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
  public int scrollHorizontallyBy(int dx, RecyclerView.p recycler, RecyclerView.u state) {

    // Scrolls and rescales only when J() is 0; otherwise it consumes no distance and leaves the
    // scales unchanged.
    if (J() == 0) {
      int orientation = s;

      // If s is VERTICAL, no horizontal distance is consumed, but the children are still rescaled.
      dx = orientation == VERTICAL ? 0 : c(dx, recycler, state);

      float midpoint = q() / 2.f;
      float d1 = 1.9f * midpoint;

      // set scale to child views
      for (int i = 0; i < e(); i++) {
        View child = c(i);

        if (child == null) {
          continue;
        }

        float childMidpoint =
            (f(child) + i(child)) / 2.f;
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
  public int scrollVerticallyBy(int dy, RecyclerView.p recycler, RecyclerView.u state) {

    // Mirrors the horizontal case, gated on J() being 1 and measured with the vertical helpers.
    if (J() == 1) {
      int orientation = s;

      dy = orientation == HORIZONTAL ? 0 : c(dy, recycler, state);

      float midpoint = h() / 2.f;
      float d1 = 1.9f * midpoint;

      // set scale to child views

      for (int i = 0; i < e(); i++) {
        View child = c(i);
        if (child == null) {
          continue;
        }
        float childMidpoint =
            (j(child) + e(child)) / 2.f;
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
