/*
 * Adds no behaviour of its own; the fragment goes straight to HeaderClickListener's constructor.
 */
package unnamed;

// Name header of CustomerLedgerFragment: hands the click to the fragment, which sorts by name.
public class NameClickListener extends HeaderClickListener {

    public NameClickListener(CustomerLedgerFragment fragment) {
        super(fragment);
    }
}
