/*
 * Pairs a Converter with a source Iterable and, on each call to iterator(), passes this object to
 * a new ConvertingIterator that does the iteration.
 */
package unnamed;

import com.google.common.base.Converter;

import java.util.Iterator;

public class ConvertedIterable<A, B> implements Iterable<B> {
    /**
     * Both fields are final and set only in the constructor, so every iterator sees the same
     * converter and source.
     */
    public final Converter<A, B> converter;
    public final Iterable<? extends A> source;

    public ConvertedIterable(Converter<A, B> converter, Iterable<? extends A> source) {
        this.converter = converter;
        this.source = source;
    }

    @Override
    public Iterator<B> iterator() {
        return new ConvertingIterator(this);
    }
}
