/*
 * Callbacks used during evaluation to resolve named references and text ranges, and to report
 * readiness.
 */
package unnamed;

public interface EvaluationContext {
   ByteStore resolveReference(String name, ByteSource2 source, ByteStore target) throws FormatException2;

   String resolveText(int start, int end, String text) throws FormatException2;

   boolean isReady();
}
