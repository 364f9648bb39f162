package unnamed;

import com.google.common.base.Joiner;
import com.google.common.reflect.Invokable;
import com.google.common.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

/**
 * Wraps a constructor so that its generic parameter, exception and return types are reported as
 * resolved against a given owner TypeToken. toString prints the owner type followed by the
 * resolved parameter types.
 */
public class ResolvedConstructor extends Invokable.a {
    public final TypeToken ownerType;

    public ResolvedConstructor(TypeToken ownerType2, Constructor constructor) {
        super(constructor);
        this.ownerType = ownerType2;
    }

    @Override
    public TypeToken getOwnerType() {
        return this.ownerType;
    }

    // the types are resolved in place against the owner type
    @Override
    public Type[] getGenericParameterTypes() {
        Type[] parameterTypes = super.getGenericParameterTypes();
        TypeToken.access$000(this.ownerType, parameterTypes);
        return parameterTypes;
    }

    @Override
    public Type[] getGenericExceptionTypes() {
        Type[] exceptionTypes = super.getGenericExceptionTypes();
        TypeToken.access$000(this.ownerType, exceptionTypes);
        return exceptionTypes;
    }

    @Override
    public Type getGenericReturnType() {
        // resolveType replaces type variables in the superclass's return type with the owner
        // type's arguments.
        return this.ownerType.resolveType(super.getGenericReturnType()).getType();
    }

    @Override
    public String toString() {
        return getOwnerType() + "(" + Joiner.on(", ").join(getGenericParameterTypes()) + ")";
    }
}
