/*
 * Stand-in (data-binding runtime of the support generation): a thin layer over
 * androidx.databinding.ViewDataBinding, with the android.arch LiveData and lifecycle owner of that
 * generation.
 */
package android.databinding;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.view.View;

public abstract class ViewDataBinding extends androidx.databinding.ViewDataBinding {

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        setOwner(lifecycleOwner);
    }

    @Override
    protected boolean isStarted(Object lifecycleOwner) {
        return ((LifecycleOwner) lifecycleOwner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    @Override
    protected void runPendingBindingsOnStart(Object lifecycleOwner) {
        ((LifecycleOwner) lifecycleOwner).getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onStart() {
                executePendingBindings();
            }
        });
    }

    @SuppressWarnings("unchecked")
    protected boolean updateLiveDataRegistration(final int localFieldId, LiveData<?> liveData) {
        final LiveData<Object> observable = (LiveData<Object>) liveData;
        return updateRegistration(localFieldId, observable, observable == null ? null : new Registration() {
            private final android.arch.lifecycle.Observer<Object> observer = new android.arch.lifecycle.Observer<Object>() {
                @Override
                public void onChanged(Object value) {
                    handleFieldChange(localFieldId, observable, 0);
                }
            };

            @Override
            public Object target() {
                return observable;
            }

            @Override
            public void observe(Object lifecycleOwner) {
                observable.removeObserver(observer);
                if (lifecycleOwner != null) {
                    observable.observe((LifecycleOwner) lifecycleOwner, observer);
                }
            }

            @Override
            public void unregister() {
                observable.removeObserver(observer);
            }
        });
    }
}
