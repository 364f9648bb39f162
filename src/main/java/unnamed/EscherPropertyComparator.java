/*
 * Raw Comparator that casts both arguments to EscherProperty and orders them by property number,
 * smallest first.
 */
package unnamed;

import java.util.Comparator;

import org.apache.poi.ddf.EscherOptRecord;
import org.apache.poi.ddf.EscherProperty;

/**
 * Compares 2 {@link org.apache.poi.ddf.EscherProperty} by property number.
 */
public class EscherPropertyComparator implements Comparator {

    public final EscherOptRecord optRecord;

    public EscherPropertyComparator(final EscherOptRecord optRecord) {
        this.optRecord = optRecord;
    }

    @Override
    public int compare(Object object, Object object2) {
        final EscherProperty ep1 = (EscherProperty) object;
        final EscherProperty ep2 = (EscherProperty) object2;
        // The short is boxed to Short so that compareTo can be used. For numbers 3 and 7 the
        // result is negative, which puts 3 first. Any other argument type fails at the casts
        // above.
        return ((Short) ep1.getPropertyNumber()).compareTo(ep2.getPropertyNumber());
    }
}
