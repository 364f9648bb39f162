/*
 * An HSSF event listener that prints each delivered record's toString to standard output; the
 * viewer reference is only stored.
 */
package unnamed;

import org.apache.poi.hssf.dev.EFBiffViewer;
import org.apache.poi.hssf.eventusermodel.HSSFListener;
import org.apache.poi.hssf.record.Record;

public class RecordPrinter implements HSSFListener {

    public final EFBiffViewer viewer;

    public RecordPrinter(EFBiffViewer viewer) {
        this.viewer = viewer;
    }

    @Override
    public void processRecord(Record record) {
        System.out.println(record.toString());
    }
}
