/*
 * Plays the slide_in_left animation on a view as soon as the object is built, because the base
 * constructor starts it; no listener is attached.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.droid720.tv.activities.abstracts.AbsActivity;
import com.kicc.tv.launcher.R;

public class SlideInLeftAnimation extends BaseActivityAnimation {

    public SlideInLeftAnimation(AbsActivity activity, View view) {
        super(activity, view);
    }

    @Override
    protected Animation createAnimation() {
        // Runs inside the base constructor, so it may use only activity, which is assigned before
        // this call.
        return AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
    }

    @Override
    protected AnimationListener createListener() {
        return null;
    }
}
