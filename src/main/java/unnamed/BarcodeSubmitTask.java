/*
 * Wraps one Barcode_add.saveBarcode call and its barcode string in a Runnable, so a thread or
 * handler can run it later.
 */
package unnamed;

import info.zalmenia.inventory.helper.Barcode_add;

public class BarcodeSubmitTask implements Runnable
{
    public final Barcode_add barcodeAdd;
    public final String barcode;

    public BarcodeSubmitTask(Barcode_add barcodeAdd, String barcode)
    {
        this.barcodeAdd = barcodeAdd;
        this.barcode = barcode;
    }


    public void run()
    {
        barcodeAdd.saveBarcode(barcode);
    }
}
