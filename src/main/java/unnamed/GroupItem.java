/*
 * Plain holder for one group row. The constructor fills the display fields, count stays null until
 * setCount is called, and children starts as an empty list, so a new item has a list to add child
 * rows to.
 */
package unnamed;

import java.util.ArrayList;

// A group row of an expandable customer list, with its child rows.
public class GroupItem {
    public String id;
    public String name;
    public String extraInfo;
    public String balance;
    public int image;
    public String daysLate;
    public String currency;
    public String count;
    public ArrayList<ChildItem> children = new ArrayList<>();

    public GroupItem(String id, String name, String extraInfo, String balance, int image, String daysLate, String currency) {
        this.id = id;
        this.name = name;
        this.extraInfo = extraInfo;
        this.balance = balance;
        this.image = image;
        this.daysLate = daysLate;
        this.currency = currency;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns id, the same value as getId.
     */
    public String getKey() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns name, the same value as getName.
     */
    public String getHash() {
        return name;
    }

    public String getExtraInfo() {
        return extraInfo;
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

    public String getCurrency() {
        return currency;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public ArrayList<ChildItem> getChildren() {
        return children;
    }

    /**
     * Swaps in the given list reference itself; nothing from the previous list is kept.
     */
    public void setChildren(ArrayList<ChildItem> children) {
        this.children = children;
    }
}
