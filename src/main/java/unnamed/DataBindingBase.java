/*
 * Shared machinery for a view binding. A tree walk fills slots with views by tag or by id, and
 * each local field slot can watch one Observable. When a watched observable fires, the subclass's
 * onFieldChange decides whether the change matters. If it does, requestRebind posts a single
 * rebind Runnable to the main looper, and further changes before it runs add nothing. The subclass
 * draws the current values in executeBindings.
 */
package unnamed;

import android.databinding.Observable;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the generated-style bindings: maps a layout's views to slots, watches the bound
 * observables, and runs executeBindings on the main thread after a change.
 */
public abstract class DataBindingBase extends BaseObservable {
    private final View root;
    private final Observable[] observed;
    private final Observable.OnPropertyChangedCallback[] listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment a rebind is posted until it starts running; read and written only under
     * this object's monitor.
     */
    private boolean rebindPending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            // The flag is cleared before executeBindings, so a change arriving while bindings run
            // posts another rebind instead of being dropped.
            synchronized (DataBindingBase.this) {
                rebindPending = false;
            }
            executeBindings();
        }
    };

    /**
     * localFieldCount fixes how many observables can be watched; every localFieldId passed to
     * updateRegistration must be below it.
     */
    protected DataBindingBase(BindingComponent bindingComponent, View root, int localFieldCount) {
        this.root = root;
        this.observed = new Observable[localFieldCount];
        this.listeners = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    /**
     * Slot N holds the view tagged "binding_N" (the root is tagged "layout/<name>_0"); views
     * without such a tag go to the slot that viewsWithIds gives their id.
     */
    protected static Object[] mapBindings(BindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        // Slots that no view matches stay null.
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        // The id lookup is the fallback and gives -1 for views that viewsWithIds does not list.
        int index = viewsWithIds.get(view.getId(), -1);
        // A matching tag overrides the id. The slot is the number after the last underscore:
        // "binding_3" gives 3, and "layout/row_home_main_calendar_0" gives 0. A non-numeric tail
        // throws NumberFormatException.
        if (tag instanceof String && (((String) tag).startsWith("layout/") || ((String) tag).startsWith("binding_"))) {
            index = Integer.parseInt(((String) tag).substring(((String) tag).lastIndexOf('_') + 1));
        }
        // An index at or above numBindings throws ArrayIndexOutOfBoundsException.
        if (index >= 0) {
            bindings[index] = view;
        }
        // Depth-first over every descendant; a later view with the same slot overwrites an earlier
        // one.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                mapBindings(((ViewGroup) view).getChildAt(i), bindings, viewsWithIds);
            }
        }
    }

    protected void setRootTag(View view) {
        // Stores this binding on the view under a resource-id key, so the binding can be found
        // again from its root view.
        view.setTag(BindingIds.DataBindingId.dataBinding, this);
    }

    protected void requestRebind() {
        synchronized (this) {
            // Only the first change since the last rebind started posts one. For example, HOUR,
            // MINUTE and SECOND all fired in one clock tick lead to a single executeBindings.
            if (rebindPending) return;
            rebindPending = true;
        }
        handler.post(rebind);
    }

    /**
     * Watches the observable in the given slot, in place of the one held there before.
     */
    protected void updateRegistration(final int localFieldId, Observable observable) {
        // The previous observable's callback is removed first so it stops triggering rebinds;
        // registering the same observable again just swaps in a new callback.
        if (observed[localFieldId] != null) {
            observed[localFieldId].removeOnPropertyChangedCallback(listeners[localFieldId]);
        }
        observed[localFieldId] = observable;
        // A null observable clears the slot and leaves nothing watched there.
        if (observable == null) return;
        listeners[localFieldId] = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The captured localFieldId tells the subclass which slot fired; a false result
                // ignores the change.
                if (onFieldChange(localFieldId, sender, propertyId)) {
                    requestRebind();
                }
            }
        };
        observable.addOnPropertyChangedCallback(listeners[localFieldId]);
    }

    public View getRoot() {
        return root;
    }

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();
}
