/*
 * Picasso handler for URIs with the "Background" scheme; it loads the activity's icon through
 * PackageHelper and reports it as a disk load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;

public class BackgroundImageLoader extends AbstractImageProvider {

    public BackgroundImageLoader(Context context) {
        super(context);
    }

    @Override
    protected Result loadBitmap(String packageName, String activityName) {
        Bitmap bitmap = PackageHelper.newInstance(context).getActivityIcon(packageName, activityName);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }

    @Override
    protected String getScheme() {
        return "Background";
    }
}
