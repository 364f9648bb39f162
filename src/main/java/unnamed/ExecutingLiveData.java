/*
 * LiveData that runs the owner's refresh runnable on the owner's executor each time it gains an
 * active observer.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public class ExecutingLiveData extends LiveData {

    public final ComputableLiveData owner;

    public ExecutingLiveData(ComputableLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void onActive() {
        ComputableLiveData.getExecutor(owner).execute(owner.refreshRunnable);
    }
}
