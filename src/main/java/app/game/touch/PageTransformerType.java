/*
 * Common base type, so any effect can be held in one variable; it adds no behaviour to
 * ViewPager.PageTransformer.
 */
package app.game.touch;

import android.support.v4.view.ViewPager;

/**
 * The page effects PlayActivity chooses from with the menu's tags 10 to 14.
 */
public abstract class PageTransformerType implements ViewPager.PageTransformer {

    public PageTransformerType() {
        super();
    }
}
