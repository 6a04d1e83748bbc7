/*
 * Plays the zoom_in animation on a view when the object is built, through the base constructor,
 * with no listener attached.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.kicc.tv.launcher.R;

public class ZoomInAnimation extends BaseActivityAnimation {

    public ZoomInAnimation(AbsActivity activity, View view) {
        super(activity, view);
    }

    @Override
    protected Animation createAnimation() {
        return AnimationUtils.loadAnimation(activity, R.anim.zoom_in);
    }

    @Override
    protected AnimationListener createListener() {
        // With a null listener, nothing runs when the animation ends.
        return null;
    }
}
