package unnamed;

import android.view.View;
import android.view.animation.Animation;

import com.droid720.tv.activities.abstracts.AbsActivity;

/**
 * The animation runs as soon as it is constructed. A null activity or view is rejected first.
 */
public abstract class BaseActivityAnimation extends Animation {

    protected AbsActivity activity;
    protected View target;

    public BaseActivityAnimation(AbsActivity activity, View view) {
        if (activity == null || view == null) throw new NullPointerException();
        this.activity = activity;
        this.target = view;
        // These hooks run inside the super constructor, before any subclass fields are set. They
        // may rely only on activity and target.
        Animation anim = createAnimation();
        anim.setAnimationListener(createListener());
        target.startAnimation(anim);
    }

    /**
     * Create the animation to be executed on the given view
     * @return
     */
    protected abstract Animation createAnimation();

    /**
     * Create an animation listener that will be given to the animation
     * @return
     */
    protected abstract AnimationListener createListener();
}
