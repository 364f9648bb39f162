/*
 * Holds the values of one list entry, with the balance kept as text converted from the double
 * passed to a constructor. Each longer constructor chains to the shorter one and sets one or two
 * more fields. Text fields that are not given stay empty strings, never null. Several getters
 * return the same field under different names.
 */
package unnamed;

// An account/contact row of a selectable list: id, name, phone, balance, image, state and text
// fields (subtitle, tag, count, notes).
public class Account2 {
    public String id;
    public String name;
    public String phone;
    public String balance;
    public int image;
    public int state;
    public String subtitle = "";
    public String tag = "";
    public String count = "";
    public String notes = "";

    public Account2(String id, String name, String phone, double balance, int image, int state) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        // String.valueOf on a double always gives a decimal part: 150 becomes "150.0", and
        // 10000000 becomes "1.0E7".
        this.balance = String.valueOf(balance);
        this.image = image;
        this.state = state;
    }

    public Account2(String id, String name, String phone, double balance, int image, int state, String subtitle) {
        this(id, name, phone, balance, image, state);
        this.subtitle = subtitle;
    }

    public Account2(String id, String name, String phone, double balance, int image, int state, String subtitle, String tag) {
        this(id, name, phone, balance, image, state, subtitle);
        this.tag = tag;
    }

    public Account2(String id, String name, String phone, double balance, int image, int state, String subtitle, String tag,
                    String count, String notes) {
        this(id, name, phone, balance, image, state, subtitle, tag);
        this.count = count;
        this.notes = notes;
    }

    public String getId() {
        return id;
    }

    /**
     * Same field as getId.
     */
    public String getAccountId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAccountName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getGsm() {
        return phone;
    }

    /**
     * getCode and getAccountNumber also return phone, like getGsm.
     */
    public String getCode() {
        return phone;
    }

    public String getAccountNumber() {
        return phone;
    }

    public String getBalance() {
        return balance;
    }

    /**
     * Takes the text as is, without the double conversion the constructors apply.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getImage() {
        return image;
    }

    public int getState() {
        return state;
    }

    public String getSubtitle() {
        return subtitle;
    }

    /**
     * getAddress and getAccountType both return subtitle.
     */
    public String getAddress() {
        return subtitle;
    }

    public String getAccountType() {
        return subtitle;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Returns tag, the same value as getTag.
     */
    public String getCurrencyId() {
        return tag;
    }

    public String getCount() {
        return count;
    }

    public String getNotes() {
        return notes;
    }
}
