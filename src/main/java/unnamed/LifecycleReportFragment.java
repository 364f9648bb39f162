/*
 * Fragment attached to an Activity that turns its own lifecycle callbacks into Lifecycle events
 * for the activity's registry and an optional callback. inject adds it once under a fixed tag, and
 * get finds it by that same tag. Each on* override calls super first, then the callback, then
 * dispatch; only create, start and resume reach the callback. The callback is dropped on destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.support.annotation.RestrictTo;
import android.arch.lifecycle.*;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LifecycleReportFragment extends Fragment {
    public LifecycleCallback2 callback;

    public static LifecycleReportFragment get(Activity activity) {
        return (LifecycleReportFragment)
                activity.getFragmentManager().findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag");
    }

    public static void inject(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        // The tag check keeps a second fragment from being added when inject runs again for the
        // same activity.
        if (manager.findFragmentByTag("android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            manager.beginTransaction().add(new LifecycleReportFragment(), "android.arch.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // commit only schedules the transaction; running pending transactions now makes the
            // fragment findable by get as soon as inject returns.
            manager.executePendingTransactions();
        }
    }

    public final void dispatchEvent(LifecycleCallback2 callback) {
        if (callback != null) {
            callback.onCreate();
        }
    }

    public final void dispatch(Lifecycle.Event event) {
        Activity activity = getActivity();
        // A LifecycleRegistryOwner activity gets the event directly. A LifecycleOwner gets it only
        // when its lifecycle is a LifecycleRegistry, and any other activity gets nothing.
        if (activity instanceof LifecycleRegistryOwner) {
            ((LifecycleRegistryOwner) activity).getLifecycle().handleLifecycleEvent(event);
            return;
        }
        if (activity instanceof LifecycleOwner) {
            Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
            if (lifecycle instanceof LifecycleRegistry) {
                ((LifecycleRegistry) lifecycle).handleLifecycleEvent(event);
            }
        }
    }

    public final void dispatchOnResume(LifecycleCallback2 callback) {
        if (callback != null) {
            callback.onResume();
        }
    }

    public final void dispatchOnStart(LifecycleCallback2 callback) {
        if (callback != null) {
            callback.onStart();
        }
    }

    public void setCallback(LifecycleCallback2 callback) {
        this.callback  = callback;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The callback hears of creation before ON_CREATE reaches the registry, matching the
        // callback-first order used for start and resume.
        dispatchEvent(callback );
        dispatch(Lifecycle.Event.ON_CREATE) ;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dispatch(Lifecycle.Event.ON_DESTROY);
        // Cleared after the destroy event is dispatched, so the fragment holds no callback once
        // destroyed.
        callback = null;

    }

    @Override
    public void onPause() {
        super.onPause();
        dispatch(Lifecycle.Event.ON_PAUSE);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchOnResume(callback);
        dispatch(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        dispatchOnStart(callback);
        dispatch(Lifecycle.Event.ON_START);
    }

    @Override
    public void onStop() {
        super.onStop();
        dispatch(Lifecycle.Event.ON_STOP);
    }


    interface LifecycleCallback2 {
        void onCreate();
        void onResume();
        void onStart();
    }
}
