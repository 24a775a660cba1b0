/*
 * Cross-fade page effect, chosen through the menu's effect tags.
 */
package app.game.touch;

import android.view.View;

public class FadePageTransformer extends PageTransformerType {

    public FadePageTransformer() {
        super();
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages stay in place and cross-fade: at position 0.25 the page is at alpha 0.75. Pages
        // beyond one page width on either side are fully transparent.
        view.setTranslationX(view.getWidth() * -position);
        if (position < -1f || position > 1f) {
            view.setAlpha(0f);
        } else {
            view.setAlpha(1f - Math.abs(position));
        }
    }
}
