/*
 * Type walker that rejects any type containing a type variable. It descends through wildcard
 * bounds, parameterized arguments and owners, and generic array components, and throws
 * IllegalArgumentException naming token.runtimeType on the first TypeVariable it reaches. Types
 * with no override here, such as plain classes, pass without error.
 */
package unnamed;

import com.google.common.reflect.TypeToken;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

public class NoTypeVariableVisitor extends TypeWalker {
    public final TypeToken<?> token;

    public NoTypeVariableVisitor(TypeToken<?> token) {
      super();
      this.token = token;
    }

    @Override
    public void visitTypeVariable(TypeVariable<?> type) {
      throw new IllegalArgumentException(token.runtimeType
          + "contains a type variable and is not safe for the operation");
    }

    @Override
    public void visitWildcardType(WildcardType type) {
      visit(type.getLowerBounds());
      visit(type.getUpperBounds());
    }

    @Override
    public void visitParameterizedType(ParameterizedType type) {
      visit(type.getActualTypeArguments());
      visit(type.getOwnerType());
    }

    @Override
    public void visitGenericArrayType(GenericArrayType type) {
      visit(type.getGenericComponentType());
    }
  }
