/*
 * Chooses and builds a schema for a generated message class. A MessageInfoFactory describes the
 * class; createSchema then picks a message-set schema when that info reports ready, otherwise a
 * table schema or a lookup schema according to the mode set at construction. Lite versus full
 * helpers are chosen by whether the class is a zzffu subtype, and the proto3 branches by the
 * info's priority.
 */
package unnamed;

import com.google.android.gms.internal.zzffu;
import com.google.android.gms.internal.zzffz;
import com.google.android.gms.internal.zzfgu;
import com.google.android.gms.internal.zzfhm;

import java.lang.reflect.Method;

/**
 * Generated message schema factory.
 */
public final class GeneratedMessageFactory implements SchemaFactory {

  /**
   * Fallback returned when the reflective lookup in getDefaultMessageInfoFactory fails.
   */
  public static final MessageInfoFactory DEFAULT_FACTORY = new DefaultMessageInfoFactory();

  public final zzfgu mode;
  public final MessageInfoFactory messageInfoFactory;

  /**
   * No-arg construction uses DYNAMIC mode, where the info's prefersTableSchema decides the schema
   * kind.
   */
  public GeneratedMessageFactory() {
    this(zzfgu.DYNAMIC);
  }

  public GeneratedMessageFactory(zzfgu mode) {
    // The composite combines the generated-message info factory with the reflectively found
    // default one.
    this(new CompositeMessageInfoFactory(GeneratedMessageInfoFactory.getInstance(), getDefaultMessageInfoFactory()), mode);
  }

  public GeneratedMessageFactory(MessageInfoFactory messageInfoFactory, zzfgu mode) {
    zzffz.zzc(messageInfoFactory, "messageInfoFactory");
    this.messageInfoFactory = messageInfoFactory;
    zzffz.zzc(mode, "mode");
    this.mode = mode;
  }

  /**
   * Gets an auto-detect message factory if availble.
   */
  public static MessageInfoFactory getDefaultMessageInfoFactory() {
    // Loads the class by name at run time and calls its static getInstance; a missing class, a
    // missing method or a failing call all fall back to DEFAULT_FACTORY.
    try {
      Class<?> clazz = Class.forName("com.google.protobuf.DescriptorMessageInfoFactory");
      Method method = clazz.getDeclaredMethod("getInstance");
      return (MessageInfoFactory) method.invoke(null);
    } catch (Exception e) {
      return DEFAULT_FACTORY;
    }
  }

  @Override
  public <T> Factory<T> createSchema(Class<T> messageType) {
    SchemaUtil.requireGeneratedMessage(messageType);
    MessageInfo messageInfo = messageInfoFactory.messageInfoFor(messageType);
    // A ready info skips the mode switch entirely and always yields a MessageSetSchema built from
    // the default instance.
    if (messageInfo.isReady()) {
      Converter2 converter2;
      FieldSchemaFactory fieldSchemaFactory;
      if (zzffu.class.isAssignableFrom(messageType)) {
        converter2 = SchemaUtil.liteConverter();
        fieldSchemaFactory = FieldSchemaFactories.lite();
      } else {
        converter2 = SchemaUtil.proto2Converter();
        fieldSchemaFactory = FieldSchemaFactories.full();
      }
      return MessageSetSchema.newSchema(
          messageType,
          converter2,
          fieldSchemaFactory,
          messageInfo.getDefaultInstance());
    }
    // TABLE and LOOKUP force one schema kind regardless of what the info prefers.
    switch (mode) {
      case TABLE:
        return createMessageSchema(messageType, messageInfo);
      case LOOKUP:
        return createLookupSchema(messageType, messageInfo);
      // DYNAMIC and any other mode defer to the info's own preference.
      default:
        if (messageInfo.prefersTableSchema()) {
          return createMessageSchema(messageType, messageInfo);
        }
        return createLookupSchema(messageType, messageInfo);
    }
  }

  /**
   * Four branches by lite class and proto3 priority; only the proto3 branches supply a field
   * schema factory, the others pass null.
   */
  public static <T> Factory<T> createMessageSchema(Class<T> messageType, MessageInfo messageInfo) {
    if (zzffu.class.isAssignableFrom(messageType)) {
      if (isProto3(messageInfo)) {
        return ReflectiveFactory.createInstance(
            messageType,
            messageInfo,
            TargetSchemaFactories.lite(),
            SchemaUtil.liteConverter(),
            FieldSchemaFactories.lite(),
            MapFieldSchemas.lite());
      }
      return ReflectiveFactory.createInstance(
          messageType,
          messageInfo,
          TargetSchemaFactories.lite(),
          SchemaUtil.liteConverter(),
          null,
          MapFieldSchemas.lite());
    }
    if (isProto3(messageInfo)) {
      return ReflectiveFactory.createInstance(
          messageType,
          messageInfo,
          TargetSchemaFactories.full(),
          SchemaUtil.proto2Converter(),
          FieldSchemaFactories.full(),
          MapFieldSchemas.full());
    }
    return ReflectiveFactory.createInstance(
        messageType,
        messageInfo,
        TargetSchemaFactories.full(),
        SchemaUtil.proto3Converter(),
        null,
        MapFieldSchemas.full());
  }

  /**
   * True only when the info's priority is the zzpiy constant of zzfhm.
   */
  public static boolean isProto3(MessageInfo messageInfo) {
    return messageInfo.priority() == zzfhm.zzpiy;
  }

  /**
   * Same four-way choice as createMessageSchema, but each schema is built through
   * createInstanceFromFactory.
   */
  public static <T> Factory<T> createLookupSchema(Class<T> messageType, MessageInfo messageInfo) {
    if (zzffu.class.isAssignableFrom(messageType)) {
      if (isProto3(messageInfo)) {
        return ReflectiveFactory.createInstanceFromFactory(
            messageType,
            messageInfo,
            TargetSchemaFactories.lite(),
            SchemaUtil.liteConverter(),
            FieldSchemaFactories.lite(),
            MapFieldSchemas.lite());
      }
      return ReflectiveFactory.createInstanceFromFactory(
          messageType,
          messageInfo,
          TargetSchemaFactories.lite(),
          SchemaUtil.liteConverter(),
          null,
          MapFieldSchemas.lite());
    }
    if (isProto3(messageInfo)) {
      return ReflectiveFactory.createInstanceFromFactory(
          messageType,
          messageInfo,
          TargetSchemaFactories.full(),
          SchemaUtil.proto2Converter(),
          FieldSchemaFactories.full(),
          MapFieldSchemas.full());
    }
    return ReflectiveFactory.createInstanceFromFactory(
        messageType,
        messageInfo,
        TargetSchemaFactories.full(),
        SchemaUtil.proto3Converter(),
        null,
        MapFieldSchemas.full());
  }
}
