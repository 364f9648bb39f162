/*
 * Positional row for flat report lists. The constructors take 0, 6, 9, 11 or 14 strings into a
 * 14-slot array and pad the unused slots with "". Many getters name the same slot for the
 * different reports that share this type, and which name a caller uses never changes the result.
 * Four setters overwrite slots 0 to 3 in place, so a row can still change after it is built.
 */
package unnamed;

// One report row: the _id and up to 13 column values in the order the caller passes them.
public class ReportRow3 {
    // Values by constructor position; positions a constructor does not take are "".
    public final String[] fields = new String[14];

    /**
     * Every slot of the no-argument row is "", ready for the setters.
     */
    public ReportRow3() {
        set();
    }

    public ReportRow3(String v0, String v1, String v2, String v3, String v4, String v5) {
        set(v0, v1, v2, v3, v4, v5);
    }

    public ReportRow3(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public ReportRow3(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public ReportRow3(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11, String v12, String v13) {
        set(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
    }

    private void set(String... values) {
        // Slots past the given values stay ""; for example, the 9-value constructor leaves slots 9
        // to 13 empty, so getNetAmount returns "" for such rows.
        for (int i = 0; i < fields.length; i++) {
            fields[i] = i < values.length ? values[i] : "";
        }
    }

    public String getId() {
        return fields[0];
    }
    public String getBillId() {
        return fields[0];
    }
    public String getAccountId() {
        return fields[0];
    }
    public String getChatRoomId() {
        return fields[0];
    }

    public String getColumn1() {
        return fields[1];
    }
    public String getName() {
        return fields[1];
    }
    public String getLabel() {
        return fields[1];
    }
    public String getBranchName() {
        return fields[1];
    }
    /**
     * getSortKey and getSortValue both read slot 1, so sorting by either one gives the same order.
     */
    public String getSortKey() {
        return fields[1];
    }
    public String getSortValue() {
        return fields[1];
    }
    public String getKey() {
        return fields[1];
    }
    public String getBillNo() {
        return fields[1];
    }
    public String getNumber() {
        return fields[1];
    }
    public String getSerialNo() {
        return fields[1];
    }

    public String getColumn2() {
        return fields[2];
    }
    public String getBarcode() {
        return fields[2];
    }
    public String getParentName() {
        return fields[2];
    }
    public String getDebit() {
        return fields[2];
    }
    public String getItemName() {
        return fields[2];
    }
    /**
     * getDate reads slot 2, the same slot as getDebit and getItemName; which of these it holds
     * depends on the caller that built the row.
     */
    public String getDate() {
        return fields[2];
    }
    public String getCreatedAt() {
        return fields[2];
    }

    public String getColumn3() {
        return fields[3];
    }
    public String getPrice() {
        return fields[3];
    }
    public String getTypeName() {
        return fields[3];
    }
    public String getCredit() {
        return fields[3];
    }
    public String getBalance() {
        // getBalance reads slot 3 here, while ReportRow keeps its balance in slot 6.
        return fields[3];
    }
    public String getLevel() {
        return fields[3];
    }

    public String getColumn4() {
        return fields[4];
    }
    public String getQuantity() {
        return fields[4];
    }
    public String getAdminFlag() {
        return fields[4];
    }

    public String getColumn5() {
        return fields[5];
    }
    public String getStock() {
        return fields[5];
    }
    /**
     * getAmount reads slot 5, unlike ReportRow, where the amount is slot 3.
     */
    public String getAmount() {
        return fields[5];
    }

    public String getColumn6() {
        return fields[6];
    }
    public String getKind() {
        return fields[6];
    }
    public String getParentFlag() {
        return fields[6];
    }

    public String getColumn7() {
        return fields[7];
    }
    /**
     * Slot 7 is filled only by the constructors that take at least 9 values; the 6-value and empty
     * rows return "".
     */
    public String getCusId() {
        return fields[7];
    }

    public String getColumn8() {
        return fields[8];
    }

    public String getColumn9() {
        return fields[9];
    }

    public String getColumn10() {
        return fields[10];
    }

    public String getColumn11() {
        return fields[11];
    }

    public String getColumn12() {
        return fields[12];
    }

    public String getColumn13() {
        return fields[13];
    }
    /**
     * Only the 14-value constructor fills slot 13.
     */
    public String getNetAmount() {
        return fields[13];
    }

    /**
     * The setters write slots 0 to 3 only; later slots can be set only through a constructor.
     */
    public void setChatRoomId(String value) {
        fields[0] = value;
    }

    public void setName(String value) {
        fields[1] = value;
    }

    public void setCreatedAt(String value) {
        fields[2] = value;
    }

    public void setLevel(String value) {
        fields[3] = value;
    }
}
