/*
 * Keeps the app table in line with the activities the launcher can start, and returns snapshots of
 * it. The first constructor call creates the DAO and PackageManager as statics, and every later
 * instance shares them. syncInstalledApps removes duplicate rows, then queries launcher activities
 * and inserts the ones not yet stored. It then deletes every row whose activity is missing from
 * that query. The getters copy the DAO's current rows into fresh lists that are also kept in
 * static fields.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

public class AppListManager extends AppContext {
    private static AppEntryDao appInfoDao;
    private static PackageManager packageManager;
    private static List<AppEntry> allApps;
    private static List<AppEntry> visibleApps;

    public AppListManager(Context context) {
        super(context);
        if (packageManager == null) {
            // appContext is read after super(context), which runs first.
            packageManager = AppContext.appContext.getPackageManager();
        }
        if (appInfoDao == null) {
            appInfoDao = new AppEntryDao(AppDatabaseHelper.getInstance(context));
        }
    }
    
    public static AppListManager create(Context context) {
        return new AppListManager(context);
    }

    public void syncInstalledApps(){
        // Duplicates are removed first, so the exists checks below see at most one row per
        // activity.
        appInfoDao.deleteDuplicates();

        String items = "";

        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> appList = packageManager.queryIntentActivities(mainIntent, 0);

        for (ResolveInfo resolveInfo : appList) {
            // Rows are matched by activity class name, and a row that is already stored is not
            // refreshed with the new version or install time.
            if (!appInfoDao.exists(resolveInfo.activityInfo.name)) {
                PackageInfo packageInfo;
                try {
                    packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    // Removed since the query: not stored, and left out of the list below.
                    e.printStackTrace();
                    continue;
                }
                AppEntry app = new AppEntry.Builder()
                        .setLabel(resolveInfo.activityInfo.packageName)
                        .setActivityName(resolveInfo.activityInfo.name)
                        .setPackageName((String) resolveInfo.loadLabel(packageManager))
                        .setVersion(packageInfo.versionCode)
                        .setFirstInstallTime(packageInfo.firstInstallTime)
                        .build();

                appInfoDao.insert(app);
            }
            // Each kept activity name is quoted and given a trailing comma; for activities a and b
            // this builds "'a','b',".
            items += "'" + resolveInfo.activityInfo.name + "',";
        }

        // This cuts the last comma, so the example becomes "'a','b'". If the query returns no
        // activities, items is empty and substring(0, -1) throws StringIndexOutOfBoundsException.
        items = items.substring(0, items.length() - 1);
        appInfoDao.deleteNotIn(items);
    }

    public boolean removeByPackage(String packageName) {
        return appInfoDao.deleteByPackage(packageName);
    }

    /**
     * Synchronized so that concurrent callers do not swap the shared static list partway through;
     * each call reads the rows again.
     */
    public synchronized List<AppEntry> getVisibleApps() {
        visibleApps = new ArrayList<AppEntry>(appInfoDao.getAllSorted());
        return visibleApps;
    }

    /**
     * Each launchable entry from PackageHelper is inserted without an exists check, and the method
     * returns true whatever the inserts do; syncInstalledApps later begins with deleteDuplicates.
     */
    public boolean updateByPackage(String packageName) {
        List<AppEntry> list = PackageHelper.newInstance(appContext).getLaunchableApps(packageName);
        for (AppEntry pack : list) {
            appInfoDao.insert(pack);
        }
        return true;
    }

    public synchronized List<AppEntry> getAllApps() {
        allApps = new ArrayList<>(appInfoDao.getAll());
        return allApps;
    }
}
