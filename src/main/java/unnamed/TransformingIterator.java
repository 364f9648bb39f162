/*
 * Iterator whose transform applies the function to each element taken from the wrapped iterator,
 * one element at a time.
 */
package unnamed;

import com.google.common.base.Function;

import java.util.Iterator;

public final class TransformingIterator
        extends TransformedIterator {
    public final Function function;

    public TransformingIterator(
            Iterator iterator,
            Function function) {
        super(iterator);
        this.function = function;
    }

    @Override
    public Object transform(Object from) {
        return function.apply(from);
    }
}
