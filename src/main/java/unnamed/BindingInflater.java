package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kicc.tv.launcher.R;

/**
 * Inflates a bound layout and returns its binding; null for a layout without one.
 */
public class BindingInflater {
    public static DataBindingBase inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(layoutId, parent, attachToParent);
        return layoutId == R.layout.row_home_main_calendar ? CalendarRowBinding.bind(root, null) : null;
    }
}
