/*
 * LiveData whose setValue and postValue are made public, so code outside a subclass can push
 * values.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public class VisibleLiveData<T> extends LiveData<T> {
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
