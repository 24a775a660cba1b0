/*
 * Slide-over page effect that keeps every page fully opaque.
 */
package app.game.touch;

import android.view.View;

public class SlidePageTransformer extends PageTransformerType {

    public SlidePageTransformer() {
        super();
    }

    @Override
    public void transformPage(View view, float position) {
        view.setAlpha(1f);
        // The next page waits in place under the current one, which slides off over it; the
        // pager draws pages in reverse order, so the left page is on top.
        if (position > 0f && position <= 1f) {
            // For a 1000 px page at position 0.3 the shift is -300, which exactly cancels its
            // scroll.
            view.setTranslationX(view.getWidth() * -position);
        } else {
            view.setTranslationX(0f);
        }
    }
}
