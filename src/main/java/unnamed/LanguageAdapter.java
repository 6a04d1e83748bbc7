/*
 * Adapter that lists ShortcutInfo entries as language rows, showing each entry's native name in
 * the label that LanguageViewHolder keeps. Focus calls ViewAnimator's animateZoom and shows
 * lang_background. Losing focus reverses both.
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

public class LanguageAdapter extends TRecyclerView.ItemAdapter<ShortcutInfo> {

    /**
     * The data goes to the base adapter, and bindItem later reads rows by position from the base
     * adapter's items.
     */
    public LanguageAdapter(Context context, List<ShortcutInfo> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.row_language_lang;
    }

    @Override
    protected void onItemFocused(View view, int position) {
        // Mirrors onItemUnfocused. Both must use lang_background, or the background can be left
        // visible.
        ViewAnimator.newInstance(context).animateZoom(view, true);
        view.findViewById(R.id.lang_background).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context).animateZoom(view, false);
        // INVISIBLE keeps the background's layout space, so rows do not shift when focus moves
        // between them.
        view.findViewById(R.id.lang_background).setVisibility(View.INVISIBLE);
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View view) {
        return new LanguageViewHolder(view);
    }

    @Override
    protected void bindItem(RecyclerView.ViewHolder vh, int position) {
        // The cast holds because createViewHolder returns a LanguageViewHolder for every row.
        LanguageViewHolder langVh = (LanguageViewHolder) vh;
        ShortcutInfo language = items.get(position);
        // Only the native name is bound from the item.
        langVh.label.setText(language.getNativeName());
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        private ImageView icon;
        private TextView label;

        /**
         * The constructor is private, so only code inside LanguageAdapter can create these
         * holders. It looks up the row views once per holder.
         */
        private LanguageViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.lang_icon);
            label = itemView.findViewById(R.id.lang_label);
        }
    }
}
