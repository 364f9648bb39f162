package unnamed;

// A customer as handed between screens: id, name, phone, balance, two counts, group, currency
// and address.
public class CustomerSummary {
    public String id;
    public String name;
    public String phone;
    public double balance;
    public int count1;
    public int count2;
    public String group = "";
    public String currency = "";
    public String address = "";

    public CustomerSummary(String id, String name, String phone, double balance, int count1, int count2) {
        this.id = id;
        this.name = name;
        this.phone = phone;
        this.balance = balance;
        this.count1 = count1;
        this.count2 = count2;
    }

    // The 8-value form carries the address and phone last (contact lists); its third value is unused.
    public CustomerSummary(String id, String name, String extra, double balance, int count1, int count2,
                           String address, String phone) {
        this(id, name, phone, balance, count1, count2);
        this.address = address;
    }

    public CustomerSummary(String id, String name, String phone, double balance, int count1, int count2,
                           String group, String currency, String address) {
        this(id, name, phone, balance, count1, count2);
        this.group = group;
        this.currency = currency;
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getGroup() {
        return group;
    }
}
