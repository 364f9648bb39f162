/*
 * Spreadsheet-style function returning the cube root of its first argument; further arguments are
 * ignored.
 */
package unnamed;

public final class CubeRootFunction extends FunctionBase {
   public CubeRootFunction(String name) {
      super(name);
   }

   @Override
   public double evaluate(double... args) {
      return Math.cbrt(args[0]);
   }
}
