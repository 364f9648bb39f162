/*
 * Adds getters for currency and type to CurrencyRow; getCurrency and getCurrencyName return the
 * same field.
 */
package unnamed;

// A customer group: id, name, currency name and customer type.
public class CustomerInfo extends CurrencyRow {

    public CustomerInfo(String id, String name, String currency, String type) {
        super(id, name, currency, type);
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyName() {
        return currency;
    }

    public String getType() {
        return type;
    }
}
