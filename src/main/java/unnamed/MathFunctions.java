/*
 * Registry of 21 named math functions, each built once in the static initializer and stored in
 * FUNCTIONS. getFunction maps a name to its shared instance by exact, case-sensitive comparison
 * and returns null for names it does not know. The same instance comes back on every call, so all
 * callers share it.
 */
package unnamed;

public class MathFunctions
{
    /**
     * Slots follow the initializer's order, which is not alphabetical; the indices hard-coded in
     * getFunction must change with it if entries move.
     */
    public static final FunctionBase[] FUNCTIONS = new FunctionBase[21];
    static
    {
        FUNCTIONS[0] = new SinFunction("sin");
        FUNCTIONS[1] = new CosineFunction("cos");
        FUNCTIONS[2] = new TangentFunction("tan");
        FUNCTIONS[3] = new LogFunction("log");
        FUNCTIONS[4] = new Log1pFunction("log1p");
        FUNCTIONS[5] = new AbsFunction("abs");
        FUNCTIONS[6] = new ArccosFunction("acos");
        FUNCTIONS[7] = new ArcsinFunction("asin");
        FUNCTIONS[8] = new ArctanFunction("atan");
        FUNCTIONS[9] = new CubeRootFunction("cbrt");
        FUNCTIONS[10] = new CeilFunction("ceil");
        FUNCTIONS[11] = new FloorFunction("floor");
        FUNCTIONS[12] = new SinhFunction("sinh");
        FUNCTIONS[13] = new SqrtFunction("sqrt");
        FUNCTIONS[14] = new TanhFunction("tanh");
        FUNCTIONS[15] = new CoshFunction("cosh");
        // pow gets a second argument of 2 and exp and expm1 get 1; the other entries use the
        // single-argument constructor.
        FUNCTIONS[16] = new PowerOperation("pow", 2);
        FUNCTIONS[17] = new ExpFunction("exp", 1);
        FUNCTIONS[18] = new Expm1Function("expm1", 1);
        FUNCTIONS[19] = new Log10Function("log10");
        FUNCTIONS[20] = new Log2Function("log2");
    }

    public static FunctionBase getFunction(String functionName)
    {
        // Uses equals on the argument, so a null name throws NullPointerException; for example
        // "sin" returns FUNCTIONS[0] while "SIN" falls through to null.
        if (functionName.equals("sin")) return FUNCTIONS[0];
        else if (functionName.equals("cos")) return FUNCTIONS[1];
        else if (functionName.equals("tan")) return FUNCTIONS[2];
        else if (functionName.equals("asin")) return FUNCTIONS[7];
        else if (functionName.equals("acos")) return FUNCTIONS[6];
        else if (functionName.equals("atan")) return FUNCTIONS[8];
        else if (functionName.equals("sinh")) return FUNCTIONS[12];
        else if (functionName.equals("cosh")) return FUNCTIONS[15];
        else if (functionName.equals("tanh")) return FUNCTIONS[14];
        else if (functionName.equals("abs")) return FUNCTIONS[5];
        else if (functionName.equals("log")) return FUNCTIONS[3];
        else if (functionName.equals("log10")) return FUNCTIONS[19];
        else if (functionName.equals("log2")) return FUNCTIONS[20];
        else if (functionName.equals("log1p")) return FUNCTIONS[4];
        else if (functionName.equals("ceil")) return FUNCTIONS[10];
        else if (functionName.equals("floor")) return FUNCTIONS[11];
        else if (functionName.equals("sqrt")) return FUNCTIONS[13];
        else if (functionName.equals("cbrt")) return FUNCTIONS[9];
        else if (functionName.equals("pow")) return FUNCTIONS[16];
        else if (functionName.equals("exp")) return FUNCTIONS[17];
        else if (functionName.equals("expm1")) return FUNCTIONS[18];
        // Reached for any name other than the 21 checked above.
        return null;
    }
}
