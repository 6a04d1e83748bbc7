/*
 * Builds RecyclerView layout managers from the snappy-smooth-scroller library, using the context
 * from ContextHolder. Each one has auto-measure enabled and snaps the target item to the centre.
 * createGridManager takes a column count, while createLayoutManager picks a fixed setup for each
 * LayoutType.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.nshmura.snappysmoothscroller.SnapType;
import com.nshmura.snappysmoothscroller.SnappyGridLayoutManager;
import com.nshmura.snappysmoothscroller.SnappyLinearLayoutManager;

public class RecyclerLayoutFactory extends ContextHolder {

    public RecyclerLayoutFactory(Context context) {
        super(context);
    }

    public static RecyclerLayoutFactory create(Context context) {
        return new RecyclerLayoutFactory(context);
    }

    public RecyclerView.LayoutManager createGridManager(int columns) {
        SnappyGridLayoutManager layoutManager = new SnappyGridLayoutManager(context, columns, RecyclerView.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        // Centre snapping makes smooth scrolls stop with the target item in the middle.
        layoutManager.setSnapType(SnapType.CENTER);

        return layoutManager;
    }

    /**
     * Every enum value sets layoutManager, so the result is non-null. A null layoutType throws
     * NullPointerException at the switch.
     */
    public RecyclerView.LayoutManager createLayoutManager(LayoutType layoutType) {
        RecyclerView.LayoutManager layoutManager = null;
        switch (layoutType) {
            case GRID:
                // The grid case always uses 6 columns, the same as createGridManager(6).
                layoutManager = new SnappyGridLayoutManager(context, 6, RecyclerView.VERTICAL, false);
                layoutManager.setAutoMeasureEnabled(true);
                ((SnappyGridLayoutManager) layoutManager).setSnapType(SnapType.CENTER);
                break;
            case LINEAR:
                layoutManager = new SnappyLinearLayoutManager(context);
                layoutManager.setAutoMeasureEnabled(true);
                // Prefetching lets items just outside the viewport be laid out before they scroll
                // in.
                layoutManager.setItemPrefetchEnabled(true);
                ((SnappyLinearLayoutManager) layoutManager).setOrientation(RecyclerView.HORIZONTAL);
                ((SnappyLinearLayoutManager) layoutManager).setSnapType(SnapType.CENTER);
                break;
            case LINEAR_VERTICAL:
                layoutManager = new SnappyLinearLayoutManager(context);
                layoutManager.setAutoMeasureEnabled(true);
                layoutManager.setItemPrefetchEnabled(true);
                ((SnappyLinearLayoutManager) layoutManager).setOrientation(RecyclerView.VERTICAL);
                ((SnappyLinearLayoutManager) layoutManager).setSnapType(SnapType.CENTER);
            // LINEAR_VERTICAL has no break and falls through into default, which only breaks, so
            // the manager built above is returned unchanged.
            default:
                break;
        }
        return layoutManager;
    }

    /**
     * Each value selects one branch of createLayoutManager.
     */
    public enum LayoutType {
        GRID, LINEAR, LINEAR_VERTICAL
    }

}
