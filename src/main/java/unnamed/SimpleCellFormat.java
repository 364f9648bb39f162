/*
 * Cell format that ignores its pattern when applying: null becomes empty text, numbers use POI's
 * simple number formatter and anything else its toString, each with no text color.
 */
package unnamed;

import org.apache.poi.ss.format.CellFormat;
import org.apache.poi.ss.format.CellFormatResult;
import org.apache.poi.ss.format.CellNumberFormatter;

public final class SimpleCellFormat extends CellFormat {
   public SimpleCellFormat(String format) {
      super(format, null);
   }

   @Override
   public CellFormatResult apply(Object value) {
      String text;
      if (value == null) {
         text = "";
      } else if (value instanceof Number) {
         text = CellNumberFormatter.SIMPLE_NUMBER.format(value);
      } else {
         text = value.toString();
      }

      return new CellFormatResult(true, text, null);
   }
}
