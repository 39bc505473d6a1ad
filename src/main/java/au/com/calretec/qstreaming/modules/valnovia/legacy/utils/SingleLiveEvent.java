package au.com.calretec.qstreaming.modules.valnovia.legacy.utils;

import logging.DebugLog;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 * <p>
 * This LiveData only calls the observable if there's an explicit
 * call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True from a setValue call until the first wrapped observer consumes that value.
     */
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    /**
     * Sets null on the LiveData
     **/
    public void call() {
        // Observers then receive null, so their onChanged must accept a null argument.
        setValue(null);
    }

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        // Only one observer gets each event. The first wrapper whose compareAndSet succeeds clears
        // the flag, and every other wrapper skips the value.
        if (hasActiveObservers()) {
            DebugLog.warn("Multiple observers registered but only one will be notified of changes.");
        }

        // Since LiveData immediately invokes the observer with the latest value on subscription,
        // we have to ensure the event only gets dispatched when explicitly set.
        super.observe(owner, t -> {
            // compareAndSet checks and clears in one step. A value replayed on subscription or
            // reactivation is passed on only if it was set and not yet consumed.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t);
            }
        });
    }

    @Override
    public void setValue(T t) {
        // Set before super.setValue so the flag is already true when observers are dispatched from
        // inside that call.
        mPending.set(true);
        super.setValue(t);
    }
}
