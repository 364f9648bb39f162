/*
 * Lets Guava's Splitter cut text at regex matches, answering the base iterator's separator queries
 * from one Matcher.
 */
package unnamed;

import com.google.common.base.Splitter;

import java.util.regex.Matcher;

public class RegexSplitIterator2 extends Splitter.SplittingIterator {
  public final PatternSplitter patternSplitter;
  public final Matcher matcher;
  
  public RegexSplitIterator2(PatternSplitter patternSplitter, Splitter splitter, CharSequence charSequence, final Matcher matcher) {
    super(splitter, charSequence);
    this.patternSplitter = patternSplitter;
    this.matcher = matcher;
  }
  
  /**
   * Reports the end of the last find, so it relies on separatorStart having just matched.
   */
  @Override
  public int separatorEnd(int separatorPosition) {
    return matcher.end();
  }
  
  /**
   * find(start) resets the matcher and searches from start; -1 ends the splitting.
   */
  @Override
  public int separatorStart(int start) {
    return matcher.find(start) ? matcher.start() : -1;
  }
}
