/*
 * Starts activities through the static context shared by AppContext, either by explicit class or
 * by intent action. Both methods add FLAG_ACTIVITY_NEW_TASK, which lets startActivity run from a
 * non-Activity context. They also clear the target task, so the started activity becomes its root.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class ActivityNavigator extends AppContext {

    private PackageManager packageManager;

    public static ActivityNavigator newInstance(Context context) {
        return new ActivityNavigator(context);
    }

    public ActivityNavigator(Context context) {
        super(context);
        if (packageManager == null)
            packageManager = context.getPackageManager();
    }

    public void launchActivity(Class<?> activityClass)
    {
        Intent intent = new Intent(appContext, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

    public void launchAction(String action){
        Intent intent = new Intent();
        intent.setAction(action);
        // setFlags replaces any flags on the fresh intent; CLEAR_TASK only acts together with
        // NEW_TASK, which is added next.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }

}
