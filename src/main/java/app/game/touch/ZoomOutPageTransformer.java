/*
 * Scales each page by 1 + |position| about its centre. Alpha falls linearly from 1 at position 0
 * to 0 at ±1 and is 0 beyond that. A page exactly at -1 is shifted left by its own width.
 */
package app.game.touch;

import android.view.View;

public class ZoomOutPageTransformer extends PageTransformerType {

    public ZoomOutPageTransformer() {
        super();
    }

    @Override
    public void transformPage(View view, float position) {
        float alpha = 0f;
        float scaleFactor = Math.abs(position) + 1f;

        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        if (!(position < -1) && !(position > 1)) {
            // Example: position 0.25 gives scale 1.25 and alpha 0.75.
            alpha = (1f - (scaleFactor - 1f));
        }
        view.setAlpha(alpha);

        if (position == -1f) {
            view.setTranslationX(view.getWidth() * -1);
        }
    }
}
