/*
 * Plain page effect that resets translation, scale and alpha on every call, undoing whatever
 * another effect left on a reused page view.
 */
package app.game.touch;

import android.view.View;

public class DefaultPageTransformer extends PageTransformerType {

    public DefaultPageTransformer() {
        super();
    }

    @Override
    public void transformPage(View view, float position) {
        // Pages slide side by side as the pager lays them out, at full size and opacity.
        view.setTranslationX(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setAlpha(1f);
    }
}
