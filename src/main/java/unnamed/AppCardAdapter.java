package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.droid720.tv.widgets.TRecyclerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.List;

/**
 * Card adapter for app entries. Subclasses supply the layout, the four item views and the focus
 * styling. Images come from one loader that serves both the icon and background schemes.
 */
public abstract class AppCardAdapter extends TRecyclerView.ItemAdapter<AppEntry> {

    private AppEntryDao appInfoDao;
    private IconImageLoader iconLoader;
    private BackgroundImageLoader backgroundLoader;
    private Picasso imageLoader;

    public AppCardAdapter(Context mContext, List<AppEntry> items) {
        super(mContext, items);
        appInfoDao = new AppEntryDao(AppDatabaseHelper.getInstance(mContext));
        Picasso.Builder builder = new Picasso.Builder(mContext);
        iconLoader = new IconImageLoader(context);
        backgroundLoader = new BackgroundImageLoader(context);
        // Both providers are registered on the same builder, so the single loader can serve URIs
        // with either scheme.
        builder.addRequestHandler(iconLoader);
        builder.addRequestHandler(backgroundLoader);
        imageLoader = builder.build();
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(View itemView) {
        return new AppCardHolder(itemView);
    }

    @Override
    protected void onItemFocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, true);
        styleItemView(view);
    }

    /**
     * Removes the item with the given activity name from the list
     * @param activityName
     */
    public void removeActivity(String activityName) {
        int position = indexOfActivity(activityName);
        removeItem(position);
    }

    /**
     * Inserts the app with the given activity and package
     * name at the top of the list
     * @param activityName
     * @param packageName
     */
    public void addItem(String activityName, String packageName) {
        AppEntry item = PackageHelper.newInstance(context).getAppInfo(packageName, activityName);
        insertItem(0, item);
    }

    /**
     * Returns an index of the item with the given activity
     * name or {@code -1} if no such item exists in the list
     * @param activityName
     * @return
     */
    public int indexOfActivity(String activityName) {
        // This compares against each entry's activity name and returns the first match.
        for (AppEntry app : items) {
            if (app.getActivityName().equals(activityName))
                return items.indexOf(app);
        }

        return -1;
    }

    @Override
    protected int getLayoutId() {
        return getItemLayoutId();
    }

    /**
     * Styles the given item view when it gains focus
     * @param itemView
     */
    protected abstract void styleItemView(View itemView);

    /**
     * Call to reset any styling done to the given item view
     * @param itemView
     */
    protected abstract void resetItemView(View itemView);

    /**
     * Returns the views that form this adapters item layout.
     * There should be exactly 4 views in this list in the
     * following order: the image set from the background loader,
     * the view tinted with the item's color, the image filled
     * by the icon loader and the title
     * @param itemView
     * @return
     */
    protected abstract List<View> getItemViews(View itemView);

    @Override
    protected void onItemUnfocused(View view, int position) {
        ViewAnimator.newInstance(context)
                .animateZoom(view, false);
        resetItemView(view);
    }

    /**
     * Returns the resource id for the item layout from which this
     * adapters items will be created
     * @return
     */
    protected abstract int getItemLayoutId();

    /**
     * Inserts the apps returned for the given category
     * at the top of the list
     * @param category
     */
    public void loadStoredItems(String category) {
        List<AppEntry> items = PackageHelper.newInstance(context).getLaunchableApps(category);
        for (AppEntry item : items) {
            // Each entry goes in at position 0, so the stored order is reversed. For A, B, C the
            // list begins C, B, A.
            insertItem(0, item);
        }
    }

    /**
     * Removes the stored items with the given package name from the list
     * @param packageName
     */
    public void removePackage(String packageName) {
        List<AppEntry> items = appInfoDao.getByPackage(packageName);
        for (AppEntry item : items) {
            // The index is looked up again for each entry because every removal shifts the
            // positions that follow it.
            int position = indexOfActivity(item.getActivityName());
            removeItem(position);
        }
    }

    @Override
    protected void bindItem(final RecyclerView.ViewHolder holder, final int position) {
        final AppCardHolder cardHolder = (AppCardHolder) holder;
        final AppEntry item = items.get(position);

        cardHolder.titleView.setText(item.getPackageName().toUpperCase());

        // A color of 0 means none has been extracted yet. The background callback below fills it
        // in.
        if (item.getColor() != 0) {
            cardHolder.tintView.setBackgroundColor(item.getColor());
        }

        // The icon-scheme URI is built from the label and activity name. The loaded image goes
        // straight into imageView.
        imageLoader.load(iconLoader.buildUri(item.getLabel(), item.getActivityName()))
                .into(cardHolder.imageView);

        Target callback = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap loadedImage, Picasso.LoadedFrom loadedFrom) {
                cardHolder.iconView.setImageBitmap(loadedImage);

                // The dominant color is extracted only once. It is kept on the in-memory item and
                // saved by activity name, so later binds skip the palette step.
                if (item.getColor() == 0) {
                    Palette palette = PaletteHelper.createPalette(loadedImage);
                    int color = PaletteHelper.dominantColor(palette);
                    AppEntry entry = new AppEntry.Builder().setActivityName(item.getActivityName())
                            .setColor(color)
                            .build();
                    item.setColor(color);
                    appInfoDao.updateColor(entry);
                    cardHolder.tintView.setBackgroundColor(color);
                }
            }

            @Override
            public void onPrepareLoad(Drawable placeholderDrawable) {

            }

            @Override
            public void onBitmapFailed(Drawable failedDrawable) {

            }
        };

        imageLoader.load(backgroundLoader.buildUri(item.getLabel(), item.getActivityName()))
                .into(callback);
        // The tag keeps a reference to the callback for as long as the view holds it.
        cardHolder.tintView.setTag(callback);
    }

    class AppCardHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private ImageView tintView;
        private ImageView iconView;
        private TextView titleView;

        private AppCardHolder(View itemView) {
            super(itemView);
            // Index order is fixed: 0 is the background-loader image, 1 the tint, 2 the
            // icon-loader image, 3 the title. Each call must return this same order.
            iconView = (ImageView) getItemViews(itemView).get(0);
            tintView = (ImageView) getItemViews(itemView).get(1);
            imageView = (ImageView) getItemViews(itemView).get(2);
            titleView = (TextView) getItemViews(itemView).get(3);
        }
    }
}
