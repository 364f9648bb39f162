/*
 * Parses a JSON product record once, at construction, and keeps the raw text and the type next to
 * the parsed fields.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

// An in-app product's details as returned by the billing service (JSON); its name is the SKU.
public class ItemType {
    public final String itemType;
    public final String json;
    public final String sku;
    public final String price;
    public final String title;

    public ItemType(String itemType, String json) throws JSONException {
        this.itemType = itemType;
        this.json = json;
        JSONObject o = new JSONObject(json);
        // optString gives "" for a missing key, so an absent productId, price or title leaves that
        // field empty; malformed JSON throws JSONException from the constructor.
        sku = o.optString("productId");
        price = o.optString("price");
        title = o.optString("title");
    }

    public String getName() {
        return sku;
    }
}
