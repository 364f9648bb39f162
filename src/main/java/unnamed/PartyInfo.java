/*
 * A party with its id, name, phone and address; all three numeric fields of CustomerSummary are
 * set to 0.
 */
package unnamed;

// A bill party (customer or cash account); id is "" when none was found.
public class PartyInfo extends CustomerSummary {

    public PartyInfo(String id, String name, String phone, String address) {
        super(id, name, phone, 0, 0, 0);
        this.address = address;
    }
}
