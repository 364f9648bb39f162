/*
 * Holds an expression string with empty maps of functions and variables and a set of variable
 * names, and compiles the text into an ExpressionNode. compile converts the text to RPN with
 * RpnConverter and passes the maps and the set to it as they stand. The constructor rejects null
 * or whitespace-only text.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ExpressionBuilder {
    public final String expression;
    public final Map<String,Operator> variables;
    public final Map<String,FunctionBase> functions;
    public final Set<String> variableNames;


    public ExpressionBuilder(String expression) {
        if (expression == null || expression.trim().length() == 0){
            throw new IllegalArgumentException("Expression can not be empty");
        }

        this.expression = expression;
        this.variables = new HashMap<String,Operator>(4);
        this.functions = new HashMap<String, FunctionBase>(4);
        variableNames = new HashSet<String>(4);
    }

    public ExpressionNode compile() {
        if (expression.length() == 0){
            throw new IllegalArgumentException("The expression can not be empty");
        }
        // The node gets the RPN result together with only the names of the functions.
        return new ExpressionNode(RpnConverter.convertToRpn(expression,functions,variables,variableNames), functions.keySet());
    }
}
