// Stand-in for the AndroidSwipeLayout library (not served by any registry): a RecyclerView adapter
// whose item manager keeps which rows are swiped open, at most one in Single mode.
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.util.Attributes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManager mItemManger = new ItemManager();

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.mMode = mode;
    }

    public class ItemManager implements SwipeLayout.SwipeListener {

        private Attributes.Mode mMode = Attributes.Mode.Multiple;
        private final Set<Integer> mOpenPositions = new HashSet<>();
        private final Map<SwipeLayout, Integer> mLayoutPositions = new HashMap<>();

        /**
         * Ties the row's swipe layout to its position and shows it open or closed as last left.
         */
        public void bindView(View view, int position) {
            SwipeLayout layout = view.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null)
                return;
            if (!mLayoutPositions.containsKey(layout))
                layout.addSwipeListener(this);
            mLayoutPositions.put(layout, position);
            if (mOpenPositions.contains(position))
                layout.open(false);
            else
                layout.close(false);
        }

        @Override
        public void onOpen(SwipeLayout layout) {
            if (mMode == Attributes.Mode.Single) {
                for (SwipeLayout other : new ArrayList<>(mLayoutPositions.keySet())) {
                    if (other != layout)
                        other.close(true);
                }
                mOpenPositions.clear();
            }
            Integer position = mLayoutPositions.get(layout);
            if (position != null)
                mOpenPositions.add(position);
        }

        @Override
        public void onClose(SwipeLayout layout) {
            mOpenPositions.remove(mLayoutPositions.get(layout));
        }
    }
}
