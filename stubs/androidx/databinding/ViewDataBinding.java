/*
 * Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime is not served),
 * written from what the generated binding classes and the screens call. It walks processed layouts
 * (root tag "layout/<name>_0", "binding_N" tags, ids from sViewsWithIds), observes LiveData with the
 * lifecycle owner, and rebinds on the main thread. The android.databinding classes are thin layers
 * over it.
 */
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    static final Map<View, ViewDataBinding> BINDINGS = new WeakHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    /** The observable each local field (a LiveData the bindings read) is registered on. */
    private final Registration[] mLocalFieldObservers;
    /** An androidx LifecycleOwner here; the android.databinding layer keeps an arch one. */
    private Object mLifecycleOwner;
    private boolean mPendingRebind;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new Registration[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** No code adds property callbacks, so a changed property has nobody to tell. */
    public void notifyPropertyChanged(int fieldId) {
    }

    protected void setRootTag(View view) {
        BINDINGS.put(view, this);
    }

    /**
     * Runs the pending bindings now, on the calling (main) thread.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * Schedules a rebind on the main thread; while the lifecycle owner is not started, the rebind
     * waits for its start.
     */
    protected void requestRebind() {
        if (mLifecycleOwner != null && !isStarted(mLifecycleOwner)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    /**
     * LiveData read by the bindings is observed with this owner, and bindings wait for its start.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        setOwner(lifecycleOwner);
    }

    protected void setOwner(Object lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            runPendingBindingsOnStart(lifecycleOwner);
        }
        for (Registration registration : mLocalFieldObservers) {
            if (registration != null) {
                registration.observe(lifecycleOwner);
            }
        }
    }

    protected boolean isStarted(Object lifecycleOwner) {
        return ((LifecycleOwner) lifecycleOwner).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    protected void runPendingBindingsOnStart(Object lifecycleOwner) {
        ((LifecycleOwner) lifecycleOwner).getLifecycle().addObserver(new OnStartListener(this));
    }

    /**
     * Registers the LiveData a binding reads as local field localFieldId; a change of its value
     * calls onFieldChange and, when that marks the binding dirty, a rebind.
     *
     * @return whether the registration changed
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        return updateRegistration(localFieldId, observable, observable == null ? null : new LiveDataRegistration(this, localFieldId, observable));
    }

    protected boolean updateRegistration(int localFieldId, Object observable, Registration registration) {
        Registration old = mLocalFieldObservers[localFieldId];
        if (old != null && old.target() == observable) {
            return false;
        }
        if (old != null) {
            old.unregister();
        }
        mLocalFieldObservers[localFieldId] = registration;
        if (registration != null) {
            registration.observe(mLifecycleOwner);
        }
        return true;
    }

    protected void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One observed field: its target, how to observe it with an owner and how to stop. */
    protected interface Registration {
        Object target();

        void observe(Object lifecycleOwner);

        void unregister();
    }

    private static class LiveDataRegistration implements Registration, androidx.lifecycle.Observer<Object> {
        private final ViewDataBinding binding;
        private final int localFieldId;
        private final LiveData<Object> liveData;

        @SuppressWarnings("unchecked")
        LiveDataRegistration(ViewDataBinding binding, int localFieldId, LiveData<?> liveData) {
            this.binding = binding;
            this.localFieldId = localFieldId;
            this.liveData = (LiveData<Object>) liveData;
        }

        @Override
        public Object target() {
            return liveData;
        }

        @Override
        public void observe(Object lifecycleOwner) {
            liveData.removeObserver(this);
            if (lifecycleOwner != null) {
                liveData.observe((LifecycleOwner) lifecycleOwner, this);
            }
        }

        @Override
        public void unregister() {
            liveData.removeObserver(this);
        }

        @Override
        public void onChanged(Object value) {
            binding.handleFieldChange(localFieldId, liveData, 0);
        }
    }

    public static class OnStartListener implements LifecycleObserver {
        private final ViewDataBinding binding;

        OnStartListener(ViewDataBinding binding) {
            this.binding = binding;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            binding.executePendingBindings();
        }
    }

    /** Layouts included with bindings of their own; no layout of this app has any. */
    public static class IncludedLayouts {
    }

    /**
     * Collects the views of a processed layout: the root (tag "layout/..."), each view tagged
     * "binding_N" at N, and each view whose id is in viewsWithIds at its slot.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (BINDINGS.containsKey(view) && !isRoot) {
            return;
        }
        Object tag = view.getTag();
        String tagString = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && tagString != null && tagString.startsWith("layout")) {
            index = 0;
        } else if (tagString != null && tagString.startsWith("binding_")) {
            index = Integer.parseInt(tagString.substring("binding_".length()));
        } else if (viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                                boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    public static short safeUnbox(Short boxed) {
        return boxed == null ? 0 : boxed;
    }
}
