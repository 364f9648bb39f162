/*
 * Serves as a FilenameFilter for directory listings; the extension list is read on each accept
 * call, so later changes to it apply.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class ExtensionFilenameFilter implements FilenameFilter {
    public final ArrayList extensions;

    public ExtensionFilenameFilter(ArrayList extensions) {
        this.extensions = extensions;
    }

    // Accepts directories and files whose name ends with one of the extensions (case-insensitive).
    @Override
    public boolean accept(File file, String name) {
        // The directory test joins the parent directory's absolute path and the name into the full
        // path.
        boolean isDirectory = new File(String.format("%s/%s", new Object[]{file.getAbsolutePath(), name})).isDirectory();
        if (!isDirectory) {
            Iterator it = this.extensions.iterator();
            // Stops at the first matching extension; with none matching, or an empty list, the
            // file is rejected.
            while (!isDirectory && it.hasNext()) {
                // An entry such as .pdf becomes the regex .{0,}\.PDF$ after uppercasing, so
                // REPORT.PDF matches; name and pattern both use the default locale.
                isDirectory = name.toUpperCase(Locale.getDefault()).matches(String.format(".{0,}\\%s$", new Object[]{(String) it.next()}).toUpperCase(Locale.getDefault()));
            }
        }
        return isDirectory;
    }
}
