/*
 * Factory whose two static creators cast options to RawServiceOptions and then throw
 * NoSuchMethodError, so neither ever returns an instance.
 */
package unnamed;

public final class ReflectiveFactory<T> implements Factory<T> {
    public static <T> ReflectiveFactory<T> createInstance(Class<T> modelClass, ServiceOptions options, NewInstanceProvider instanceProvider, Converter2<?, ?> converter, FieldSchemaFactory<?> schemaFactory, MapFieldHandler mapHandler) {
        // Options of any other type fail this cast with ClassCastException before the
        // NoSuchMethodError is reached.
        RawServiceOptions rawOptions = (RawServiceOptions) options;
        throw new NoSuchMethodError();
    }

    public static <T> ReflectiveFactory<T> createInstanceFromFactory(Class<T> modelClass, ServiceOptions options, NewInstanceProvider instanceProvider, Converter2<?, ?> converter, FieldSchemaFactory<?> schemaFactory, MapFieldHandler mapHandler) {
        RawServiceOptions rawOptions = (RawServiceOptions) options;
        throw new NoSuchMethodError();
    }
}
