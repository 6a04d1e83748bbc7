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
        // Vertical, not reversed, snapping to the centre.
        SnappyGridLayoutManager h = new SnappyGridLayoutManager(context, columns, RecyclerView.VERTICAL, false);
        h.setAutoMeasureEnabled(true);
        h.setSnapType(SnapType.CENTER);

        return h;
    }

    /**
     * Every enum value sets h, so the result is non-null. A null layoutType throws
     * NullPointerException at the switch.
     */
    public RecyclerView.LayoutManager createLayoutManager(LayoutType layoutType) {
        RecyclerView.LayoutManager h = null;
        switch (layoutType) {
            case GRID:
                // Fixed at 6 columns, unlike createGridManager.
                h = new SnappyGridLayoutManager(context, 6, RecyclerView.VERTICAL, false);
                h.setAutoMeasureEnabled(true);
                ((SnappyGridLayoutManager) h).setSnapType(SnapType.CENTER);
                break;
            case LINEAR:
                h = new SnappyLinearLayoutManager(context);
                h.setAutoMeasureEnabled(true);
                h.setItemPrefetchEnabled(true);
                ((SnappyLinearLayoutManager) h).setOrientation(RecyclerView.HORIZONTAL);
                ((SnappyLinearLayoutManager) h).setSnapType(SnapType.CENTER);
                break;
            case LINEAR_VERTICAL:
                h = new SnappyLinearLayoutManager(context);
                h.setAutoMeasureEnabled(true);
                h.setItemPrefetchEnabled(true);
                ((SnappyLinearLayoutManager) h).setOrientation(RecyclerView.VERTICAL);
                ((SnappyLinearLayoutManager) h).setSnapType(SnapType.CENTER);
            // LINEAR_VERTICAL falls through to here, which only breaks.
            default:
                break;
        }
        return h;
    }

    public enum LayoutType {
        GRID, LINEAR, LINEAR_VERTICAL
    }

}
