/*
 * A serializable holder for a customer group's id, name, currency and type. All fields are public
 * and can be changed after construction.
 */
package unnamed;

// A customer group row: id, name, currency and customer type.
public class CurrencyRow implements java.io.Serializable {
    public String id;
    public String name;
    public String currency;
    public String type;

    /**
     * The three-argument form sets type to an empty string, never null.
     */
    public CurrencyRow(String id, String name, String currency) {
        this(id, name, currency, "");
    }

    public CurrencyRow(String id, String name, String currency, String type) {
        this.id = id;
        this.name = name;
        this.currency = currency;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
