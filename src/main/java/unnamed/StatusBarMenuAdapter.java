/*
 * Adapter for status bar entries that show only an icon, using the row_home_main_menu_setting
 * layout. Focus zooms an entry in and shows its status_bar_background, and losing focus zooms it
 * out and hides that view again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.List;

public class StatusBarMenuAdapter extends TRecyclerView.ItemAdapter<LauncherItem> {

    class StatusBarHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        public StatusBarHolder(View itemView) {
            super(itemView);
            // The layout must contain status_bar_icon, because bindItem sets the item's drawable
            // on it.
            iconView = itemView.findViewById(R.id.status_bar_icon);
        }
    }

    public StatusBarMenuAdapter(Context mContext, List<LauncherItem> items) {
        super(mContext, items);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new StatusBarHolder(itemView);
    }

    @Override
    protected void onItemFocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, true);
        view.findViewById(R.id.status_bar_background)
                .setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.row_home_main_menu_setting;
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, false);
        // INVISIBLE keeps the background's space, so the entry does not change size when focus
        // leaves.
        view.findViewById(R.id.status_bar_background)
                .setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        StatusBarHolder statusHolder = (StatusBarHolder) holder;
        LauncherItem item = items.get(position);
        statusHolder.iconView.setImageDrawable(item.getIcon());
    }
}
