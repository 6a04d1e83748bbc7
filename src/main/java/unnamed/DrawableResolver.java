/*
 * Looks up drawable resource IDs by field name through reflection on R.drawable, and decodes the
 * raw resource into a Drawable.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.kicc.tv.launcher.R;

import java.lang.reflect.Field;

public class DrawableResolver {

    public static int getDrawableId(String name) {
        // Stays 0 when no field has that name; getDrawable then passes 0 to openRawResource, which
        // throws Resources.NotFoundException.
        int resId = 0;
        try {
            Field field = R.drawable.class.getField(name);
            resId = field.getInt(null);
        } catch (Exception e) {
            Logger.log("Failure to get drawable id : " + name);
        }
        return resId;
    }

    public static Drawable getDrawable(Context context, String name) {
        int id = DrawableResolver.getDrawableId(name);
        return Drawable.createFromStream(context.getResources().openRawResource(id), null);
    }
}
