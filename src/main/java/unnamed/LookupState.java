/*
 * Holds one lookup's output in two mutable public fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Result of one ItemRemarkLoader run. */
public class LookupState {
    /** Remarks found for the item, newest first; filled by ItemRemarkLoader. */
    public List<String> remarks = new ArrayList<>();
    /**
     * Starts false; the remarks list also starts empty rather than null, so it can be read before
     * any load.
     */
    public boolean loaded = false;
}
