/*
 * Plays the zoom_out animation on a view when the object is built and finishes the activity when
 * the animation ends, so creating one both animates and closes the screen.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.kicc.tv.launcher.R;

public class ZoomOutAnimation extends BaseActivityAnimation {

    public ZoomOutAnimation(AbsActivity activity, View view) {
        super(activity, view);
    }

    @Override
    protected Animation createAnimation() {
        return AnimationUtils.loadAnimation(activity, R.anim.zoom_out);
    }

    @Override
    protected AnimationListener createListener() {
        return new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // finish waits for the animation end, so the zoom-out is seen before the screen
                // closes.
                activity.finish();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        };
    }
}
