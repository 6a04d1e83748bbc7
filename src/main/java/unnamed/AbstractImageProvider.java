package unnamed;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public abstract class AbstractImageProvider extends RequestHandler {

    public Context context;

    /**
     * Allows the image loading engine to load images with a scheme
     * consistent with this class
     * @param context
     */
    public AbstractImageProvider(Context context) {
        this.context = context;
    }

    protected abstract Result loadBitmap(String packageName, String activityName);

    @Override
    public Result load(Request imageRequest, int width) {
        // buildUri("com.example", "com.example.Main") gives Icon:com.example#com.example.Main. The
        // scheme-specific part is the package and the fragment is the activity. The width is
        // ignored.
        String packageName = imageRequest.uri.getSchemeSpecificPart();
        String activityName = imageRequest.uri.getFragment();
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
    public boolean canHandleRequest(Request imageRequest) {
        // This match is a case-sensitive comparison with equals.
        return getScheme().equals(imageRequest.uri.getScheme());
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
