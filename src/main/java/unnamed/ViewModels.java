package unnamed;

import android.support.v4.app.FragmentActivity;

/** ViewModelProviders.of(activity, factory).get(class) for the N/M model classes. */
public class ViewModels {
    public final N provider;

    public ViewModels(N provider) {
        this.provider = provider;
    }

    /** The activity's model store (N), made by factory on first use. */
    public static ViewModels of(FragmentActivity activity, N.c factory) {
        return new ViewModels(O.a(activity, factory));
    }

    public <T extends M> T get(Class<T> modelClass) {
        return provider.a(modelClass);
    }
}
