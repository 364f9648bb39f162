package unnamed;

import android.support.v4.app.FragmentActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for ViewModelProvider over the app's own model base M: a(Class) returns the
 * activity's model of that class, made once by the factory and kept while the activity lives.
 */
public class N {
    public static final Map<FragmentActivity, Map<String, M>> stores = new WeakHashMap<>();

    public final FragmentActivity owner;
    public final c factory;

    public N(FragmentActivity owner, c factory) {
        this.owner = owner;
        this.factory = factory;
    }

    /** Factory: makes a model with its no-argument constructor unless overridden. */
    public static class c {
        public <T extends M> T create(Class<T> modelClass) {
            try {
                return modelClass.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends M> T a(Class<T> modelClass) {
        synchronized (stores) {
            Map<String, M> store = stores.get(owner);
            if (store == null) {
                store = new HashMap<>();
                stores.put(owner, store);
            }
            M model = store.get(modelClass.getName());
            if (!modelClass.isInstance(model)) {
                model = factory.create(modelClass);
                store.put(modelClass.getName(), model);
            }
            return (T) model;
        }
    }
}
