/*
 * Gathers each line fed to it, in order, into one list for Guava line reading. processLine always
 * returns true, so reading never stops early, and getResult hands back that same list.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.List;

public final class LineCollector implements LineProcessor<List<String>> {

    public final List<String> lines = Lists.newArrayList();

    @Override
    public boolean processLine(String line) {
        this.lines.add(line);
        return true;
    }

    @Override
    public List<String> getResult() {
        return this.lines;
    }
}
