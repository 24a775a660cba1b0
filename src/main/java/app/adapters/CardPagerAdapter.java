/*
 * Supplies the pages of a swipeable card viewer. Each page made for a position shows one
 * QuizItem's picture and word, is added to the container, and is itself returned as the page key.
 * The small holder classes group the views of a page; the one built here is kept as the page's
 * tag.
 */
package app.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evteno.numberslearningfree.R;
import com.evteno.numberslearningfree.activities.MainActivity;

import app.game.model.QuizItem;
import shared.graphics.BitmapHelper;

import java.util.ArrayList;

public class CardPagerAdapter extends PagerAdapter {

    public Context context;
    public float scale = 1.0f;
    public ArrayList<QuizItem> items;
    /**
     * Read from MainActivity once, when the adapter is created.
     */
    public boolean lowMemory = MainActivity.lowMemory;
    /**
     * Stays 1 when items is null or empty, so the pager still shows one blank page; it is set only
     * in the constructor, so later changes to the list do not change it.
     */
    public int count = 1;
    public CardPagerAdapter(Context context, ArrayList<QuizItem> items, float scale) {
        this.context = context;
        this.items = items;
        if (items != null && items.size() > 0)
            count = items.size();
        this.scale = scale;
    }

    public class ImageHolder {
        public ImageView imageView;
    }

    public class ImageTextHolder {
        public ImageView iconView;
        public TextView labelView;
    }

    public class DualTextHolder {
        public TextView titleView;
        public TextView subtitleView;
    }

    public class TextHolder { public TextView textView; }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // One page a card: its picture and, below it, its word.
        View page = LayoutInflater.from(context).inflate(R.layout.item_play_card, container, false);
        ImageTextHolder holder = new ImageTextHolder();
        holder.iconView = page.findViewById(R.id.iv_card);
        holder.labelView = page.findViewById(R.id.tv_card);
        // A position past the list or a null entry leaves the page blank; the single default page
        // of an empty list is drawn this way.
        if (items != null && position < items.size() && items.get(position) != null) {
            QuizItem item = items.get(position);
            // With lowMemory the picture is decoded at 256 px instead of 512.
            int size = lowMemory ? 256 : 512;
            holder.iconView.setImageBitmap(BitmapHelper.loadBitmap(context.getResources(), item.imageResId, size, size));
            holder.labelView.setText(item.word);
            // scale is the card width in dp; the word is a ninth of it, in sp.
            holder.labelView.setTextSize(scale / 9);
        }
        page.setTag(holder);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes the
        // addView made there.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity is enough because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
