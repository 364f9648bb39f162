/*
 * Combines several MessageInfoFactory2 delegates into one, answering each class through the first
 * delegate, in array order, that reports support for it.
 */
package unnamed;

/**
 * A message info factory which is backed by a set of delegate factories.
 *
 */
public final class CompositeMessageInfoFactory implements MessageInfoFactory2{
    /**
     * Delegates in priority order; with an empty array no class is supported and messageInfoFor
     * always throws.
     */
    public MessageInfoFactory2[] factories;

    public CompositeMessageInfoFactory(MessageInfoFactory2... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override
    public final boolean isSupported(Class<?> cls) {
        for (MessageInfoFactory2 isSupported : this.factories) {
            if (isSupported.isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final ServiceOptions messageInfoFor(Class<?> cls) {
        // Support is checked before asking, so a delegate is never asked about a class it rejects.
        for (MessageInfoFactory2 messageInfoFactory2 : this.factories) {
            if (messageInfoFactory2.isSupported(cls)) {
                return messageInfoFactory2.messageInfoFor(cls);
            }
        }
        String valueOf = String.valueOf(cls.getName());
        // Reached only when no delegate accepts the class; the class name is appended to the
        // message.
        throw new UnsupportedOperationException(valueOf.length() != 0 ? "No factory is available for message type: ".concat(valueOf) : new String("No factory is available for message type: "));
    }
}
