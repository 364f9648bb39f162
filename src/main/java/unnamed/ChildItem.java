/*
 * Holds one child row of an expandable customer list: id, name, balance text, an image id, two
 * ints and days late as text.
 */
package unnamed;

// A child row of an expandable customer list.
public class ChildItem {
    public String id;
    public String name;
    public String balance;
    /**
     * Exposed through getImage as an int.
     */
    public int image;
    public int value1;
    public int value2;
    /**
     * Kept as text, as given to the constructor.
     */
    public String daysLate;

    /**
     * Arguments are stored in the order given, with no checks; null strings are kept as null.
     */
    public ChildItem(String id, String name, String balance, int image, int value1, int value2, String daysLate) {
        this.id = id;
        this.name = name;
        this.balance = balance;
        this.image = image;
        this.value1 = value1;
        this.value2 = value2;
        this.daysLate = daysLate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }

    public int getImage() {
        return image;
    }

    public String getDaysLate() {
        return daysLate;
    }
}
