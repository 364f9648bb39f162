/*
 * A singleton that, for classes assignable to zzffu, calls their static no-argument
 * buildMessageInfo method by reflection and casts the result to ServiceOptions. Any other class is
 * rejected with IllegalArgumentException. The Method found is cached per class in
 * messageInfoCache, so each class is looked up and made accessible only once.
 */
package unnamed;

import com.google.android.gms.internal.zzffu;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory INSTANCE = new MessageInfoFactory();
    public final Map<Class<?>, Method> messageInfoCache = new HashMap();

    public static MessageInfoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        return zzffu.class.isAssignableFrom(cls);
    }

    @Override
    public final ServiceOptions messageInfoFor(Class<?> cls) {
        if (zzffu.class.isAssignableFrom(cls)) {
            try {
                Method method = (Method) this.messageInfoCache.get(cls);
                if (method == null) {
                    // getDeclaredMethod finds only methods declared on cls itself, not inherited
                    // ones; setAccessible lets a non-public method be invoked.
                    method = cls.getDeclaredMethod("buildMessageInfo");
                    method.setAccessible(true);
                    this.messageInfoCache.put(cls, method);
                }
                // invoke(null) works only because the method is static; an instance method would
                // fail here.
                return (ServiceOptions) method.invoke(null);
            } catch (Exception e) {
                String str = "Unable to get message info for ";
                String valueOf = String.valueOf(cls.getName());
                // Any failure inside the try, including NoSuchMethodException or a
                // ClassCastException from the cast, is rethrown as a RuntimeException that names
                // the class and keeps the cause.
                throw new RuntimeException(valueOf.length() != 0 ? str.concat(valueOf) : new String(str), e);
            }
        }
        String str2 = "Unsupported message type: ";
        String valueOf2 = String.valueOf(cls.getName());
        throw new IllegalArgumentException(valueOf2.length() != 0 ? str2.concat(valueOf2) : new String(str2));
    }
}
