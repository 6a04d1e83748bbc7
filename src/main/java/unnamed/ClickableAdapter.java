package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Item count and view types come from an int array. Each value is both an item's view type and the
 * id passed to the listener.
 */
public abstract class ClickableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemActionListener {
        void onItemClick(View view, int position, int id);
        void onItemLongClick(View view, int position, int id);
    }

    protected LayoutInflater inflater;
    protected Context context;
    protected int[] resourceIds;
    private OnItemActionListener clickListener;

    public ClickableAdapter(Context context, int[] resourceIds) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.resourceIds = resourceIds;
    }

    private void notifyFocus(View view, int position) {
        // A null view skips the focus callbacks, so subclasses never receive null.
        if (view != null)
            onItemFocused(view, position);
    }

    private void notifyUnfocus(View view, int position) {
        if (view != null)
            onItemUnfocused(view, position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, {0, -1} gives two items with view types 0 and -1.
        return resourceIds[position];
    }

    @Override
    public int getItemCount() {
        return resourceIds.length;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        bindItem(holder, position);
        // Items must be focusable for focus to reach them and trigger onItemFocused and
        // onItemUnfocused.
        holder.itemView.setFocusable(true);
        // The listener is replaced on every bind, so a recycled view reports its current position.
        holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    notifyFocus(v, position);
                else notifyUnfocus(v, position);
            }
        });

        // Click handlers are attached only if a listener is set before binding. A listener set
        // later reaches only items bound after that.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onItemClick(v, position, holder.getItemViewType());
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    clickListener.onItemLongClick(v, position, holder.getItemViewType());
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    /**
     * Bind your viewHolder with data here. This method is called every time a new
     * item is presented to the user
     * @param holder
     * @param position
     */
    protected abstract void bindItem(RecyclerView.ViewHolder holder, int position);

    /**
     * Called every time the item has been focused. You can perform
     * any animations and/or style the view here
     * @param holder - view that was focused
     * @param position - position this view is currently at
     */
    protected abstract void onItemFocused(View holder, int position);

    /**
     * Called every time the item has been unfocused. You can perform
     * any animations and/or reset your styling here
     * @param holder - view that was unfocused
     * @param position - position this view was currently at
     */
    protected abstract void onItemUnfocused(View holder, int position);

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.clickListener = listener;
    }
}
