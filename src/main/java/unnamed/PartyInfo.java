package unnamed;

// A bill party (customer or cash account); id is "" when none was found.
public class PartyInfo {
    public String id;
    public String name;
    public String phone;
    public String address;

    public PartyInfo(String id, String name, String phone, String address) {
        this.id = id;
        this.name = name;
        this.phone = phone;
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
}
