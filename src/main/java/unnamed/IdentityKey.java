/*
 * Wraps an object so that equality and hashing use its reference identity instead of its own
 * equals and hashCode, letting identical instances match as map or set keys.
 */
package unnamed;

public final class IdentityKey{
    public final int identityHash;
    public final Object ref;

    public IdentityKey(Object ref) {
        this.identityHash = System.identityHashCode(ref);
        this.ref = ref;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof IdentityKey)) {
            return false;
        }
        IdentityKey otherKey = (IdentityKey) obj;
        // Differing identity hashes reject the match quickly. The reference comparison decides in
        // the end, because distinct objects can share an identity hash.
        if (this.identityHash != otherKey.identityHash) {
            return false;
        }
        return this.ref == otherKey.ref;
    }

    @Override
    public int hashCode() {
        return this.identityHash;
    }
}
