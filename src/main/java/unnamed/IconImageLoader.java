/*
 * Picasso handler for URIs with the "Icon" scheme; it fetches the activity's icon from
 * PackageHelper using the package and activity that load reads from the URI, and reports it as a
 * disk load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

public class IconImageLoader extends AbstractImageProvider {

    /**
     * Loads icons for the package names
     * @param context
     */
    public IconImageLoader(Context context) {
        super(context);
    }

    @Override
    protected Result loadBitmap(String packageName, String activityName) {
        Bitmap bitmap = PackageHelper.newInstance(context).getActivityIcon(packageName, activityName);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }

    @Override
    protected String getScheme() {
        return "Icon";
    }
}
