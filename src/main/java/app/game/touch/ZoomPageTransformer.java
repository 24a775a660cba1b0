/*
 * Zoom-out page effect that shrinks and fades pages as they move away from the centre.
 */
package app.game.touch;

import android.view.View;

public class ZoomPageTransformer extends PageTransformerType {

    public ZoomPageTransformer() {
        super();
    }

    @Override
    public void transformPage(View view, float position) {
        // Scale shrinks with distance from the centre, down to 0.5 one page width away: at
        // position 0.5 the scale is 0.75 and alpha is 0.5.
        float distance = Math.min(Math.abs(position), 1f);
        float scaleFactor = 1f - distance / 2f;

        // A pivot at the centre makes the page shrink toward its middle rather than its top-left
        // corner.
        view.setPivotX(view.getWidth() * 0.5f);
        view.setPivotY(view.getHeight() * 0.5f);
        view.setScaleX(scaleFactor);
        view.setScaleY(scaleFactor);
        view.setAlpha(1f - distance);
    }
}
