/*
 * Keeps one static Context for all subclasses; once it is non-null, later constructors never
 * replace it.
 */
package unnamed;

import android.content.Context;

public class AppContext {
    public static Context appContext;

    public AppContext(Context context){
        if (appContext==null)
            appContext = context;
    }

}
