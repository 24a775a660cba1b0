/*
 * Shows the game picker grid, one tile per ScoreHolder, with each tile's icon taken from the
 * holder's value. Rows are one third of gridSize tall. The tile at selectedPosition plays a zoom
 * animation and every other tile has its animation cleared. A tap toggles the tile's selected
 * state and reports the adapter position to the listener that the caller assigns to the public
 * field.
 */
package app.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evteno.numberslearningfree.R;

import java.util.ArrayList;

import app.game.model.ScoreHolder;

public class GameListAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<ScoreHolder> items;
    public OnItemClickListener listener;
    public int gridSize = 1;
    public int itemCount = 0;
    /**
     * Index of the tile that plays the zoom animation; it is fixed at construction unless the
     * caller reassigns the field and rebinds.
     */
    public int selectedPosition = 0;

    public GameListAdapter(ArrayList<ScoreHolder> items, Context context, int gridSize, int selectedPosition, boolean lowMemory) {
        this.items = items;
        this.context = context;
        if (items != null && items.size() > 0) {
            itemCount = items.size();
        } else {
            itemCount = 0;
        }
        this.gridSize = gridSize;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_no_item, parent, false);
                return new EmptyViewHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_list, parent, false);
                return new GameViewHolder(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.size() == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ScoreHolder item = items.get(position);
        if (item != null) {
            GameViewHolder gameViewHolder = (GameViewHolder) holder;
            // A positive value is used as a drawable id; 0 or a negative value falls back to the
            // generic category icon.
            gameViewHolder.thumbImage.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(context, item.value > 0 ? item.value : R.drawable.ic_category_all));
            if (position == selectedPosition) {
                final Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.zoom_in_item_game);
                gameViewHolder.itemLayout.startAnimation(myAnim);
            } else {
                // Clearing is needed because a recycled holder may still carry the zoom animation
                // from the selected position.
                gameViewHolder.itemLayout.clearAnimation();
            }
            // For example, gridSize 900 gives 300 px rows, so three rows fill the grid.
            int itemHeight = gridSize / 3;
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            gameViewHolder.rootLayout.setLayoutParams(rlParams);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class GameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public RelativeLayout rootLayout;
        public LinearLayout itemLayout;
        public ImageView thumbImage;

        public GameViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rl_main_item_layout);
            thumbImage = itemView.findViewById(R.id.thumb_image);
            itemLayout = itemView.findViewById(R.id.ll_game_item);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is set, and the selected state is flipped before
            // the listener runs, so the listener sees the new state.
            if (listener != null) {
                itemLayout.setSelected(!itemLayout.isSelected());
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
