/*
 * Shows short toasts through AppContext's static context, which is the first context stored there,
 * not necessarily the one passed to newInstance.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper extends AppContext {

    public static ToastHelper newInstance(Context context){
        return new ToastHelper(context);
    }

    private ToastHelper(Context context) {
        super(context);
    }

    public void showToast(String text){
        Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
    }

}
