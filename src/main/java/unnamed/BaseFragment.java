/*
 * Base for the screens here. On attach it captures the host activity, that activity's intent and
 * the application context. It inflates the subclass's layout, then calls the subclass's initViews
 * once the view exists, so subclasses can use all three fields there.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.droid720.tv.activities.abstracts.AbsActivity;

public abstract class BaseFragment extends Fragment {
    protected Context context;
    protected AbsActivity activity;
    protected Intent intent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context.getApplicationContext();
        // The host must be an AbsActivity; any other host throws ClassCastException here.
        this.activity = (AbsActivity) context;
        this.intent = activity.getIntent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view, savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View root, Bundle savedInstanceState);
}
