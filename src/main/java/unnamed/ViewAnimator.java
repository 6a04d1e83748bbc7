package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

public class ViewAnimator extends ContextHolder {

    public static ViewAnimator newInstance(Context context)
    {
        return new ViewAnimator(context);
    }

    public ViewAnimator(Context context) {
        super(context);
    }

    /**
     * The default zoom amount is 1.2; animateSubtleZoom uses 1.1.
     */
    public void animateZoom(View view, boolean state) {
        animateZoom(view, state, 1.2f);
    }

    /**
     * state true passes zoomAmount to d and e, false passes 1; from Lollipop on, f also gets 15 or
     * 0.
     */
    public void animateZoom(View view, boolean state, float zoomAmount) {
        if (state) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimatorCompat.r(view).d(zoomAmount).e(zoomAmount).f(15).c();
            }
            else {
                ViewAnimatorCompat.r(view).d(zoomAmount).e(zoomAmount).c();
                // Older versions also ask the parent to relayout and redraw; the view needs a
                // ViewGroup parent here, otherwise the cast or the call fails.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.requestLayout();
                parent.invalidate();
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewAnimatorCompat.r(view).d(1).e(1).f(0).c();
            }
            else {
                ViewAnimatorCompat.r(view).d(1).e(1).c();
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.requestLayout();
                parent.invalidate();
            }
        }
    }

    public void animateSubtleZoom(View view, boolean state)
    {
        animateZoom(view, state, 1.1f);
    }

}
