package unnamed;

import android.content.Context;
import android.net.Uri;

public abstract class AbstractImageProvider extends tw {

    public Context context;

    /**
     * Allows the image loading engine to load images with a scheme
     * consistent with this class
     * @param context
     */
    public AbstractImageProvider(Context context) {
        this.context = context;
    }

    protected abstract a loadBitmap(String packageName, String activityName);

    @Override
    public a a(tu imageRequest, int width) {
        // buildUri("com.example", "com.example.Main") gives Icon:com.example#com.example.Main. The
        // scheme-specific part is the package and the fragment is the activity. The width is
        // ignored.
        String packageName = imageRequest.d.getSchemeSpecificPart();
        String activityName = imageRequest.d.getFragment();
        return loadBitmap(packageName, activityName);
    }

    /**
     * Checks if the given image request can be handled by this
     * provider. The {@code scheme} of this image
     * request needs to be equal to the {@code scheme}
     * supported by this provider
     *
     * @param imageRequest - the image request
     * @return
     */
    @Override
    public boolean a(tu imageRequest) {
        // This match is a case-sensitive comparison with equals.
        return getScheme().equals(imageRequest.d.getScheme());
    }

    public Uri buildUri(String packageName, String activityName) {
        return Uri.fromParts(getScheme(), packageName, activityName);
    }

    /**
     * Returns the scheme under which this provider's loading capabilities are referenced
     * wrapped inside of uri's when requested from the loading engine
     * @return
     */
    protected abstract String getScheme();
}
