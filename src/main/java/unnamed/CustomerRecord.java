package unnamed;

// One list row: the _id and up to 13 column values (f1..f13) in the order the caller passes them.
public class CustomerRecord extends ReportRow3 {

    public CustomerRecord(String v0, String v1, String v2, String v3, String v4, String v5) {
        super(v0, v1, v2, v3, v4, v5);
    }

    public CustomerRecord(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8) {
        super(v0, v1, v2, v3, v4, v5, v6, v7, v8);
    }

    public CustomerRecord(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10) {
        super(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10);
    }

    public CustomerRecord(String v0, String v1, String v2, String v3, String v4, String v5, String v6, String v7, String v8, String v9, String v10, String v11, String v12, String v13) {
        super(v0, v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13);
    }

    public String p() {
        return fields[0];
    }
    public String getTrId() {
        return fields[0];
    }
    public String getPaymentId() {
        return fields[0];
    }
    public String getTransactionId() {
        return fields[0];
    }

    public String getF1() {
        return fields[1];
    }
    public String getField1() {
        return fields[1];
    }
    public String a() {
        return fields[1];
    }
    public String getStatus() {
        return fields[1];
    }
    public String getType() {
        return fields[1];
    }
    public String getValue() {
        return fields[1];
    }

    public String getF2() {
        return fields[2];
    }
    public String getField2() {
        return fields[2];
    }
    public String h() {
        return fields[2];
    }
    public String getPhone() {
        return fields[2];
    }

    public String getF3() {
        return fields[3];
    }
    public String getField3() {
        return fields[3];
    }
    public String i() {
        return fields[3];
    }
    public String getAddress() {
        return fields[3];
    }
    public String getUnitValue() {
        return fields[3];
    }
    public String getBranchName() {
        return fields[3];
    }

    public String getF4() {
        return fields[4];
    }
    public String getField4() {
        return fields[4];
    }
    public String j() {
        return fields[4];
    }
    public String getTotal() {
        return fields[4];
    }

    public String getF5() {
        return fields[5];
    }
    public String getField5() {
        return fields[5];
    }
    public String k() {
        return fields[5];
    }

    public String getF6() {
        return fields[6];
    }
    public String getField6() {
        return fields[6];
    }
    public String l() {
        return fields[6];
    }

    public String getF7() {
        return fields[7];
    }
    public String getField7() {
        return fields[7];
    }
    public String m() {
        return fields[7];
    }
    public String getRecordType() {
        return fields[7];
    }

    public String getF8() {
        return fields[8];
    }
    public String getField8() {
        return fields[8];
    }
    public String n() {
        return fields[8];
    }
    public String getPayType() {
        return fields[8];
    }

    public String getF9() {
        return fields[9];
    }
    public String getField9() {
        return fields[9];
    }
    public String o() {
        return fields[9];
    }

    public String getF10() {
        return fields[10];
    }
    public String getField10() {
        return fields[10];
    }
    public String b() {
        return fields[10];
    }
    public String getUnitName() {
        return fields[10];
    }

    public String getF11() {
        return fields[11];
    }
    public String getField11() {
        return fields[11];
    }
    public String c() {
        return fields[11];
    }

    public String getF12() {
        return fields[12];
    }
    public String getField12() {
        return fields[12];
    }
    public String d() {
        return fields[12];
    }

    public String getF13() {
        return fields[13];
    }
    public String getField13() {
        return fields[13];
    }
    public String e() {
        return fields[13];
    }
}
