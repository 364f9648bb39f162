/*
 * Holds a name and an amount as strings. getSortKey returns the name, and getAmountText, getValue
 * and getSortValue all return the same amount string.
 */
package unnamed;

// A name with its amount (e.g. a customer's balance in one currency).
public class Item {
    public String name;
    public String amount;

    public Item(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getSortKey() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountText() {
        return amount;
    }

    public String getValue() {
        return amount;
    }

    public String getSortValue() {
        return amount;
    }
}
