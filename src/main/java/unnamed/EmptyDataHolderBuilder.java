/*
 * A DataHolder.zza builder that only carries column names. Both row-adding overloads throw
 * UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentValues;

import com.google.android.gms.common.data.DataHolder;

import java.util.HashMap;

public final class EmptyDataHolderBuilder extends DataHolder.zza {
    public EmptyDataHolderBuilder(String[] columns, String uniqueColumn) {
        // Only the columns reach the superclass. uniqueColumn is not passed on, and the other two
        // arguments are null.
        super(columns, null, null);
    }

    @Override
    public final DataHolder.zza zza(ContentValues values)
    {
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }

    @Override
    public final DataHolder.zza zza(HashMap<String, Object> map)
    {
        throw new UnsupportedOperationException("Cannot add data to empty builder");
    }
}
