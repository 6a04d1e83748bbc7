/*
 * Adapter for a row of icon-only menu entries, using the row_home_main_menu_tab layout. Focus
 * zooms an entry in and shows its menu_background view, and losing focus zooms it out and hides
 * that view again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.List;

public class HomeMenuAdapter extends TRecyclerView.ItemAdapter<LauncherItem> {

    class IconHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;

        public IconHolder(View itemView) {
            super(itemView);
            // The layout must contain menu_icon, because bindItem writes the item's drawable into
            // this view.
            iconView = itemView.findViewById(R.id.menu_icon);
        }
    }

    public HomeMenuAdapter(Context mContext, List<LauncherItem> items) {
        super(mContext, items);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new IconHolder(itemView);
    }

    @Override
    protected void onItemFocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, true);
        view.findViewById(R.id.menu_background)
                .setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.row_home_main_menu_tab;
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, false);
        // INVISIBLE rather than GONE keeps the background's space in the layout, so hiding it does
        // not resize the entry.
        view.findViewById(R.id.menu_background)
                .setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        IconHolder iconHolder = (IconHolder) holder;
        LauncherItem item = items.get(position);
        iconHolder.iconView.setImageDrawable(item.getIcon());
    }
}
