package unnamed;

import java.io.IOException;

/**
 * Base class for JSON generators: keeps the feature bits, the output state and the codec shared
 * by sub-classes.
 */
public abstract class BaseGenerator extends JsonFactoryBase {
  /**
   * Flag that indicates whether generator has already been closed or not.
   */
  public boolean closed;

  public int features;

  public NodeFactory nodeFactory;

  public IoContext context;

  /**
   * Flag that indicates whether numbers should be serialized as JSON Strings or not (just as
   * regular JSON numbers).
   */
  public boolean numbersAsStrings;

  public BaseGenerator(int features, IoContext context) {
    this.features = features;
    this.nodeFactory = NodeFactory.createRoot();
    this.context = context;
    numbersAsStrings = isFeatureEnabled(Feature.WRITE_NUMBERS_AS_STRINGS);
  }

  public final boolean isFeatureEnabled(Feature f) {
    return (features & f.getMask()) != 0;
  }

  @Override
  public JsonFactoryBase useDefaultPrettyPrinter() {
    if (getPrettyPrinter() != null) {
      return this;
    }
    setPrettyPrinter(new DefaultPrettyPrinter());
    return this;
  }

  @Override
  public void close() throws IOException {
    closed = true;
  }

  /**
   * Helper method used for constructing and throwing {@link StreamException} with given message.
   */
  public void fail(String message) {
    throw BaseGenerator.<RuntimeException>sneakyThrow(new StreamException(message));
  }

  public void unsupported() {
    throw new RuntimeException("Internal error: should never end up through this code path");
  }

  public final NodeFactory getNodeFactory() {
    return nodeFactory;
  }

  /** Throws the given exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
