/*
 * Adapts an InputSupplier to a ByteSource. Each openStream asks the supplier for a new stream and
 * passes any IOException up, and toString names the wrapped supplier.
 */
package unnamed;

import com.google.common.io.ByteSource;
import com.google.common.io.InputSupplier;

import java.io.IOException;
import java.io.InputStream;

public final class SupplierByteSource extends ByteSource {

  public final InputSupplier<? extends InputStream> supplier;

  public SupplierByteSource(InputSupplier<? extends InputStream> supplier) {
    this.supplier = supplier;
  }

  @Override
  public InputStream openStream() throws IOException {
    return supplier.getInput();
  }

  @Override
  public String toString() {
    return "ByteStreams.asByteSource(" + supplier + ")";
  }
}
