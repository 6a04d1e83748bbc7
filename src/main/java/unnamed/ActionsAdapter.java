/*
 * Adapter that shows LauncherItem entries as action rows. Each row's holder keeps the icon and
 * label views, so binding only copies the item's icon and title into them. When a row gains focus,
 * it calls ViewAnimator's animateZoom with true and shows the quick_action_background view. When
 * focus leaves, it calls animateZoom with false and sets that background INVISIBLE.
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

public class ActionsAdapter extends TRecyclerView.ItemAdapter<LauncherItem> {

    public ActionsAdapter(Context context, List<LauncherItem> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.row_actions_action;
    }

    @Override
    protected void onItemFocused(View view, int position) {
        // Mirrors onItemUnfocused. Both must use the same background id, or the background can be
        // left visible.
        ViewAnimator.newInstance(context).animateZoom(view, true);
        view.findViewById(R.id.quick_action_background).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context).animateZoom(view, false);
        // INVISIBLE, unlike GONE, keeps the background's space in the layout, so the row's size
        // does not change when focus leaves.
        view.findViewById(R.id.quick_action_background).setVisibility(View.INVISIBLE);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new ActionViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because createViewHolder returns an ActionViewHolder for every row of
        // this adapter.
        ActionViewHolder actionVh = (ActionViewHolder) vh;
        LauncherItem app = items.get(position);
        actionVh.icon.setImageDrawable(app.getIcon());
        actionVh.label.setText(app.getTitle());
    }

    class ActionViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView label;

        /**
         * The views are looked up once per holder, so each rebind in bindItem avoids calling
         * findViewById again.
         */
        public ActionViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.quick_action_icon);
            label = itemView.findViewById(R.id.quick_action_text);
        }
    }
}
