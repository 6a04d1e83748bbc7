/*
 * Gives each subclass instance its own Context, unlike AppContext's single static one.
 */
package unnamed;

import android.content.Context;

public abstract class ContextHolder {
    public Context context;

    public ContextHolder(Context context){
        this.context = context;
    }

}
