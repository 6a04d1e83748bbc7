/*
 * Scales a view up for a zoom effect or back to its normal size; fixed factors of 1.2 and 1.1 wrap
 * the general method. From Lollipop on it also raises translationZ. On older versions it asks the
 * parent to re-layout and redraw after starting the animation.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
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

    public void animateZoom(View view, boolean state) {
        animateZoom(view, state, 1.2f);
    }

    /**
     * state true scales to zoomAmount, false back to 1; from Lollipop on, translationZ also goes to
     * 15 or 0.
     */
    public void animateZoom(View view, boolean state, float zoomAmount) {
        if (state) {
            // translationZ exists only from Lollipop, so older versions animate scale alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ViewCompat.animate(view).scaleX(zoomAmount).scaleY(zoomAmount).translationZ(15).start();
            }
            else {
                ViewCompat.animate(view).scaleX(zoomAmount).scaleY(zoomAmount).start();
                // The view must have a ViewGroup parent; a detached view has a null parent, and
                // the next line then throws.
                ViewGroup parent = (ViewGroup) view.getParent();
                parent.requestLayout();
                parent.invalidate();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Scale 1 and translationZ 0 undo any earlier zoom amount.
                ViewCompat.animate(view).scaleX(1).scaleY(1).translationZ(0).start();
            }
            else {
                ViewCompat.animate(view).scaleX(1).scaleY(1).start();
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
