/*
 * Value holder that adds each new instance to a static list, so flushAll can set every held value
 * to null at once.
 */
package unnamed;

import java.util.ArrayList;

public class Resettable<T> {
    public static boolean pending;
    public static ArrayList<Resettable> instances = new ArrayList<>();
    public T value;

    public Resettable(T value) {
        this.value = value;
        instances.add(this);
    }

    public static void flushAll() {
        // The list is swapped for a fresh one before clearing, so instances created during the
        // loop go into the new list and keep their values.
        ArrayList<Resettable> old = Resettable.instances;
        Resettable.instances = new ArrayList<>();
        for (Resettable r : old) {
            r.clear();
        }
        old.clear();
    }


    public void clear() {
        this.value = null;
    }

    public T getValue() {
        return this.value;
    }

}
