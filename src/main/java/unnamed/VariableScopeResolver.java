/*
 * Subclasses Guava's TypeResolver.b so that type variables declared by the same generic
 * declaration as the given variable stay unresolved, and hands all other variables to a delegate.
 */
package unnamed;

import com.google.common.reflect.TypeResolver;

import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

public class VariableScopeResolver extends TypeResolver.b {
    public final TypeResolver.b outer;
    public final TypeVariable variable;
    public final TypeResolver.b delegate;

    public VariableScopeResolver(TypeResolver.b outer, TypeVariable variable, TypeResolver.b delegate) {
        this.outer = outer;
        this.variable = variable;
        this.delegate = delegate;
    }
    @Override
    public Type a(TypeVariable<?> var, TypeResolver.b forDependent) {
        // Matching is by declaring class or method, not by the variable itself, so every sibling
        // type parameter of that declaration is returned unchanged.
        return var.getGenericDeclaration().equals(variable.getGenericDeclaration()) ? var : delegate.a(var, forDependent);
    }
}
