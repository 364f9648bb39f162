/*
 * Keeps two name-keyed maps, one for item types and one for billing actions. Adding a second entry
 * with the same name replaces the first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemIndex {

    public Map<String, ItemType> typeIndex = new HashMap<>();
    public Map<String, BillingAction> itemIndex = new HashMap<>();

    /**
     * Scans every action in HashMap order, so the result order is not fixed. An action with a null
     * group throws here.
     */
    public List<String> findNamesByGroup(String groupName) {
        List<String> names = new ArrayList<>();
        for (BillingAction acc : itemIndex.values()) {
            if (acc.getGroup().equals(groupName)) {
                names.add(acc.getName());
            }
        }
        return names;
    }

    public void addItem(BillingAction acc) {
        itemIndex.put(acc.getName(), acc);
    }

    public void addType(ItemType type) {
        typeIndex.put(type.getName(), type);
    }

    public BillingAction getItem(String name) {
        return itemIndex.get(name);
    }
}
