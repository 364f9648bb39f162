package unnamed;

import android.support.v4.app.FragmentActivity;

/**
 * Stand-in for ViewModelProviders: a(activity, factory) gives the activity's model provider.
 */
public class O {
    public static N a(FragmentActivity activity, N.c factory) {
        return new N(activity, factory);
    }
}
