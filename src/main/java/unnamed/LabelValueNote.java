/*
 * Serializable record of three public strings, label, value and note, with setters for each and a
 * getter for label only.
 */
package unnamed;

import java.io.Serializable;

public class LabelValueNote implements Serializable {
    public String label, value, note;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setNote(String note) {
        this.note = note;
    }

}
