/*
 * Wraps PackageManager queries and system intents for handling other installed apps: listing or
 * resolving launcher activities into AppEntry objects, loading activity icons, and opening
 * uninstall, store and settings screens or a given component. The query methods report package
 * lookup failures by printing the stack trace and returning null or a shorter list, rather than
 * throwing. The intent methods start activities from the context handed to newInstance, the only
 * way to create an instance, so uninstallApp needs that context to be an Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public class PackageHelper extends ContextHolder {

    public static PackageHelper newInstance(Context context)
    {
        return new PackageHelper(context);
    }

    private PackageManager packageManager;

    private PackageHelper(Context context) {
        super(context);
        if (packageManager == null)
            packageManager = context.getPackageManager();
    }

    /**
     * Collects one entry per activity that answers MAIN with category LAUNCHER inside packageName.
     * A null packageName lifts the package restriction, so every launcher activity on the device
     * is listed.
     */
    public List<AppEntry> getLaunchableApps(String packageName)
    {

        List<AppEntry> appInfoList = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(packageName);

        List<ResolveInfo> resolveInfoList = packageManager.queryIntentActivities(intent, 0);
        PackageInfo info;

        // The try surrounds the whole loop, so a NameNotFoundException for one entry ends the
        // scan, and only the entries gathered before it are returned.
        try {
            for (ResolveInfo resolveInfo: resolveInfoList
                 ) {

                info = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0);

                AppEntry appInfo = new AppEntry.Builder()
                        .setPackageName((String) resolveInfo.loadLabel(packageManager))
                        .setActivityName(resolveInfo.activityInfo.name)
                        .setLabel(resolveInfo.activityInfo.packageName)
                        .setVersion(info.versionCode)
                        .setFirstInstallTime(info.firstInstallTime)
                        .build();

                appInfoList.add(appInfo);

            }

        } catch (PackageManager.NameNotFoundException exception)
        {
            exception.printStackTrace();
        }

        return appInfoList;
    }

    /**
     * Returns null when the package is not installed or the activity is not found.
     */
    public AppEntry getAppInfo(String packageName, String className)
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setClassName(packageName, className);

            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo == null) return null;
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);

            // The AppEntry fields are filled the same way as in getLaunchableApps, with className
            // as the activity name.
            return new AppEntry.Builder()
                    .setPackageName((String) resolveInfo.loadLabel(packageManager))
                    .setActivityName(className)
                    .setLabel(packageName)
                    .setVersion(packageInfo.versionCode)
                    .setFirstInstallTime(packageInfo.firstInstallTime)
                    .build();
        } catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * context must be an Activity; the outcome comes back to its onActivityResult with
     * requestCode.
     */
    public void uninstallApp(String packageName, int requestCode)
    {
        Intent uninstallIntent = new Intent();
        // ACTION_UNINSTALL_PACKAGE exists from Ice Cream Sandwich on; older versions fall back to
        // ACTION_DELETE, and both take the package: URI set next.
        uninstallIntent.setAction(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH ? Intent.ACTION_UNINSTALL_PACKAGE : Intent.ACTION_DELETE);
        uninstallIntent.setData(Uri.parse("package:" + packageName));
        ((Activity)context).startActivityForResult(uninstallIntent, requestCode);
    }

    public Bitmap getActivityIcon(String packageName, String activityName)
    {
        try {
            Drawable icon = packageManager.getActivityIcon(new ComponentName(packageName, activityName));
            // A NameNotFoundException for the component, or a null icon, ends at the null return
            // below.
            if (icon != null)
                return ((BitmapDrawable)icon).getBitmap();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void openInMarket(String packageName){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ packageName));
        boolean gotIt = false;
        // Lists every app that can open the market URI, so the Play Store app can be picked out by
        // its package name.
        List<ResolveInfo> availableApps = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo info: availableApps) {
            if (info.activityInfo.applicationInfo.packageName.equals("com.android.vending")) {
                ActivityInfo activity=info.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, activity.name);

                // Starting outside an Activity needs NEW_TASK; setComponent pins the intent to the
                // store activity found, so no chooser is shown.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setComponent(name);

                gotIt=true;
                break;
            }
        }

        if (gotIt)
            context.startActivity(intent);
        else {
            // Without the Play Store app, the same listing is opened as a web URL, which a browser
            // can handle.
            intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="+ packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens the system app details screen identified by the package: URI.
     */
    public void openAppSettings(String packageName){
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + packageName));
        context.startActivity(intent);
    }

    public void launchComponent(String packageName, String className)
    {
        // Any exception from starting the component, such as a missing or non-exported activity,
        // goes to Logger.logException instead of reaching the caller.
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(packageName, className));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

}
