/*
 * Splitter strategy that stores a limit and, for each split, creates a StepSplitterIterator from
 * itself, the splitter and the input text.
 */
package unnamed;

import com.google.common.base.Splitter;

public final class LimitSplitterFactory implements Splitter.Strategy {
  public final int limit;

  public LimitSplitterFactory(int limit) {
    this.limit = limit;
  }

  @Override
  public Splitter.SplittingIterator iterator(Splitter splitter, CharSequence toSplit) {
    return new StepSplitterIterator(this, splitter, toSplit);
  }
}
