/*
 * Task continuation that ignores the finished task and returns a new ArrayList copy of the
 * collection captured at construction.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionContinuation implements Continuation {
    public Collection collection;

    public CollectionContinuation(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Object then(@NonNull Task task) {
        List arrayList = new ArrayList();
        // The copy is made when then runs, so elements added before that point are included.
        arrayList.addAll(this.collection);
        return arrayList;
    }
}
