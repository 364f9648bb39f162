/*
 * A process-wide registry that hands out one schema factory per message class. The constructor
 * tries to load the listed factory class by reflection and falls back to GeneratedMessageFactory.
 * schemaFor caches each created schema in a ConcurrentHashMap.
 */
package unnamed;

import com.google.android.gms.internal.zzffz;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();
    public final ConcurrentMap<Class<?>, Factory<?>> schemaCache = new ConcurrentHashMap<>();
    public final SchemaFactory schemaFactory;

    public SchemaRegistry() {
        SchemaFactory loadedFactory = null;
        for (String className : new String[]{"com.google.protobuf.AndroidProto3SchemaFactory"}) {
            loadedFactory = loadSchemaFactory(className);
            if (loadedFactory != null) {
                break;
            }
        }
        this.schemaFactory = loadedFactory == null ? new GeneratedMessageFactory() : loadedFactory;
    }

    public static SchemaRegistry getInstance() {
        return INSTANCE;
    }

    public static SchemaFactory loadSchemaFactory(String str) {
        try {
            // Any Throwable, including a missing class or constructor, returns null, so the
            // constructor tries the next name or falls back.
            return (SchemaFactory) Class.forName(str).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Throwable th) {
            return null;
        }
    }

    public final <T> Factory<T> schemaFor(Class<T> cls) {
        zzffz.zzc(cls, "messageType");
        Factory factory = this.schemaCache.get(cls);
        if (factory != null) {
            return factory;
        }
        Factory created = this.schemaFactory.createSchema(cls);
        zzffz.zzc(cls, "messageType");
        zzffz.zzc(created, "schema");
        // putIfAbsent settles races: when two threads create a schema for the same class, both
        // return the one stored first.
        Factory factory2 = this.schemaCache.putIfAbsent(cls, created);
        return factory2 != null ? factory2 : created;
    }
}
