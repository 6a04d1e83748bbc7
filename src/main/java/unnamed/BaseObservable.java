/*
 * Minimal data-binding Observable. Callbacks live in one CallbackRegistry per instance, and
 * notifyPropertyChanged hands the sender and a property id to the shared static notifier. The
 * notifier calls each registered callback's onPropertyChanged. Subclasses such as ClockWidget and
 * DataBindingBase call notifyPropertyChanged with their own ids.
 */
package unnamed;

import android.databinding.CallbackRegistry;
import android.databinding.Observable;

/**
 * An Observable that reports property changes to its callbacks.
 */
public class BaseObservable implements Observable {
    /**
     * Holds no state, so one instance serves every observable; the last argument is an unused
     * Void.
     */
    private static final CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void> NOTIFIER =
            new CallbackRegistry.NotifierCallback<OnPropertyChangedCallback, Observable, Void>() {
                @Override
                public void onNotifyCallback(OnPropertyChangedCallback callback, Observable sender, int propertyId, Void unused) {
                    callback.onPropertyChanged(sender, propertyId);
                }
            };

    private final CallbackRegistry<OnPropertyChangedCallback, Observable, Void> callbacks =
            new CallbackRegistry<OnPropertyChangedCallback, Observable, Void>(NOTIFIER);

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    public void notifyPropertyChanged(int propertyId) {
        // The null fills the unused Void argument of the registry.
        callbacks.notifyCallbacks(this, propertyId, null);
    }
}
