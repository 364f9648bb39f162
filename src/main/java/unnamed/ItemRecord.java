package unnamed;

import java.io.Serializable;

/**
 * Serializable holder of up to five strings for one record. Its accessors read and write fields
 * whose names differ from the accessors' own.
 */
public class ItemRecord implements Serializable {

    public String label;
    public String title;
    public String unit;
    public String type;
    public String extra;

    public ItemRecord(){

    }

    /**
     * Arguments land under other names: value goes to title, name to unit and unit to type, while
     * extra stays null.
     */
    public ItemRecord(String label, String value, String name, String unit) {
        this.label = label;
        this.title = value;
        this.unit = name;
        this.type = unit;
    }

    public ItemRecord(String label, String value, String name, String unit,String extra) {
        this.label = label;
        this.title = value;
        this.unit = name;
        this.type = unit;
        this.extra = extra;
    }

    /**
     * Reads label, not a field called name.
     */
    public String getName() {
        return label;
    }

    public void setName(String label) {
        this.label = label;
    }

    public String getValue() {
        return title;
    }

    public void setValue(String value) {
        this.title = value;
    }

    /**
     * Returns unit, not label; the label field is read by getName.
     */
    public String getLabel() {
        return unit;
    }

    public void setLabel(String unit) {
        this.unit = unit;
    }

    public String getType() {
        return type;
    }

    public String getExtra() {
        return this.extra;
    }
}
