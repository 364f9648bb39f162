package unnamed;

public class EditResultCallback extends AddAmountCallback {

    public EditResultCallback(CustomerLedgerFragment fragment) {
        super(fragment);
    }
}
