/*
 * Function that copies a collection of strings into an immutable multiset, keeping duplicates as
 * counts; [a, a, b] gives a twice and b once.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.net.MediaType;

import java.util.Collection;

public class MediaTypeFunction implements Function<Collection<String>, ImmutableMultiset<String>> {
  public final MediaType mediaType;

  public MediaTypeFunction(MediaType mediaType) {
    this.mediaType = mediaType;
  }

  @Override
  public ImmutableMultiset<String> apply(Collection<String> values) {
    return ImmutableMultiset.copyOf(values);
  }
}
