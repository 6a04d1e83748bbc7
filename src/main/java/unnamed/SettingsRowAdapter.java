/*
 * Adapter for settings rows that each show an icon and a label from a LauncherItem, using the
 * row_settings_kicc_setting layout. Focus zooms a row in and shows its row_background, and losing
 * focus zooms it out and hides that view again.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.droid720.tv.widgets.TRecyclerView;
import com.kicc.tv.launcher.R;

import java.util.List;

public class SettingsRowAdapter extends TRecyclerView.ItemAdapter<LauncherItem> {

    class SettingsRowHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;
        private TextView labelView;

        public SettingsRowHolder(View itemView) {
            super(itemView);
            // The layout must contain row_icon and row_label, because bindItem writes into both
            // views.
            iconView = itemView.findViewById(R.id.row_icon);
            labelView = itemView.findViewById(R.id.row_label);
        }
    }

    public SettingsRowAdapter(Context mContext, List<LauncherItem> items) {
        super(mContext, items);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new SettingsRowHolder(itemView);
    }

    @Override
    protected void onItemFocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, true);
        view.findViewById(R.id.row_background)
                .setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.row_settings_kicc_setting;
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, false);
        // INVISIBLE keeps the background's space, so rows keep their size as focus moves between
        // them.
        view.findViewById(R.id.row_background)
                .setVisibility(View.INVISIBLE);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder holder, int position) {
        SettingsRowHolder rowHolder = (SettingsRowHolder) holder;
        LauncherItem item = items.get(position);

        rowHolder.iconView.setImageDrawable(item.getIcon());
        rowHolder.labelView.setText(item.getTitle());
    }
}
