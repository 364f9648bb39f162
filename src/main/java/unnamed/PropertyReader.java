/*
 * Reads property records from a list of blocks into a flat list whose positions match each
 * record's index. Each block is cut into 128-byte records, and each record's type byte selects a
 * directory, document or root property. Any other type leaves a null entry so later indices stay
 * aligned.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.poifs.property.DirectoryProperty;
import org.apache.poi.poifs.property.DocumentProperty;
import org.apache.poi.poifs.property.RootProperty;
import org.apache.poi.poifs.storage.ListManagedBlock;

public class PropertyReader {
    public static List readProperties(ListManagedBlock[] blocks) throws IOException {
        ArrayList properties = new ArrayList();

        // Indices run across all blocks, e.g. two 512-byte blocks give entries 0 to 7.
        for(int i = 0; i < blocks.length; ++i) {
            byte[] data = blocks[i].getData();
            // Integer division drops any tail shorter than 128 bytes.
            int count = data.length / 128;
            int offset = 0;

            for(int index = 0; index < count; ++index) {
                // Each property record is 128 bytes; byte 66 holds its type
                byte type = data[offset + 66];
                Object property;
                switch(type) {
                    case 1:
                        // properties.size() equals the entry's index, because an entry is added
                        // for every record.
                        property = new DirectoryProperty(properties.size(), data, offset);
                        break;
                    case 2:
                        property = new DocumentProperty(properties.size(), data, offset);
                        break;
                    case 3:
                    case 4:
                    default:
                        property = null;
                        break;
                    case 5:
                        property = new RootProperty(properties.size(), data, offset);
                }

                properties.add(property);
                offset += 128;
            }
        }

        return properties;
    }
}
