/*
 * Guava LineProcessor that appends each line in order to one list and returns that same list;
 * processLine always returns true, so reading never stops early.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.util.List;

public final class LineCollector2 implements LineProcessor<List<String>> {

  public final List<String> lines = Lists.newArrayList();

  @Override
  public List<String> getResult() {
    return lines;
  }

  @Override
  public boolean processLine(String line) {
    lines.add(line);
    return true;
  }
}
