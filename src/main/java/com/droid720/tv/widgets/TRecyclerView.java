/*
 * A remote-driven list plus a base adapter whose rows report focus and clicks. selectPosition
 * flags the selected row among the attached children and then smooth-scrolls to it. ItemAdapter
 * inflates rows from the subclass's layout and binds them through bindItem. It then wires focus,
 * click and long-click listeners that forward the holder's position at the moment of the event.
 * The adapter edits the list it was given in place and notifies the view, so that list is shared
 * with whoever passed it in.
 */
package com.droid720.tv.widgets;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A RecyclerView for remote control: it keeps one position selected and scrolled into view.
 */
public class TRecyclerView extends RecyclerView {

    public TRecyclerView(Context context) {
        super(context);
    }

    public TRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Marks the shown row at this position as selected, the others not, and scrolls to it.
     */
    public void selectPosition(int position) {
        // Only rows currently attached as children are visited, so a row that is not on screen yet
        // is not marked here.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAdapterPosition(getChildAt(i)) == position);
        }
        scrollToItem(position);
    }

    /**
     * Smooth scroll only; callers can use it to move without changing which row is selected.
     */
    public void scrollToItem(int position) {
        smoothScrollToPosition(position);
    }

    /**
     * Rows inflated from getLayoutId(), focusable; focus and clicks reach the hooks and listeners.
     */
    public static abstract class ItemAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Both calls carry the adapter position read when the event happens, not the one the row
         * was bound at.
         */
        public interface OnItemClickListener {
            void onItemClick(View view, int position);

            void onItemLongClick(View view, int position);
        }

        public interface OnItemSelectedListener {
            void onItemSelected(View view, int position);
        }

        /**
         * items is the list passed to the constructor, kept by reference and edited in place by
         * insertItem and removeItem.
         */
        protected Context context;
        protected List<T> items;
        private OnItemClickListener clickListener;
        private OnItemSelectedListener selectedListener;

        public ItemAdapter(Context context, List<T> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Layout inflated for every new row by onCreateViewHolder.
         */
        protected abstract int getLayoutId();

        /**
         * Wraps a freshly inflated row view; called once for each created holder.
         */
        protected abstract RecyclerView.ViewHolder createViewHolder(View itemView);

        protected abstract void bindItem(RecyclerView.ViewHolder holder, int position);

        /**
         * Called before the selected listener when a row gains focus.
         */
        protected abstract void onItemFocused(View view, int position);

        protected abstract void onItemUnfocused(View view, int position);

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToParent is false because the RecyclerView attaches rows itself; passing the
            // parent still lets the row root's layout params be read.
            return createViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            // bindItem runs first, so the listeners set below replace any focus, click or
            // long-click listener a subclass puts on itemView there.
            bindItem(holder, position);
            // Rows must be focusable for a D-pad to land on them.
            holder.itemView.setFocusable(true);
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        // Reading getAdapterPosition at event time keeps the index right after
                        // inserts or removals since binding. It can be NO_POSITION (-1) while the
                        // row is being removed.
                        onItemFocused(v, holder.getAdapterPosition());
                        if (selectedListener != null)
                            selectedListener.onItemSelected(v, holder.getAdapterPosition());
                    } else {
                        onItemUnfocused(v, holder.getAdapterPosition());
                    }
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemClick(v, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (clickListener != null)
                        clickListener.onItemLongClick(v, holder.getAdapterPosition());
                    // Returning true consumes the long press even with no listener set, so no
                    // plain click follows it.
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * List.add throws IndexOutOfBoundsException for a position outside 0..size, before the
         * view is notified.
         */
        public void insertItem(int position, T item) {
            items.add(position, item);
            notifyItemInserted(position);
        }

        /**
         * A position outside the list, such as the -1 of a name not found, removes nothing.
         */
        public void removeItem(int position) {
            if (position < 0 || position >= items.size()) return;
            items.remove(position);
            notifyItemRemoved(position);
        }

        /**
         * One listener at a time; null stops click and long-click forwarding, though long presses
         * are still consumed.
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.clickListener = listener;
        }

        public void setOnItemSelectedListener(OnItemSelectedListener listener) {
            this.selectedListener = listener;
        }
    }
}
