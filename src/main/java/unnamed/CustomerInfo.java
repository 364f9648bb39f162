package unnamed;

// A customer group: id, name, currency name and customer type.
public class CustomerInfo {
    public String id;
    public String name;
    public String currency;
    public String type;

    public CustomerInfo(String id, String name, String currency, String type) {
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
