/*
 * Base for references to callables: it records the receiver, owning class, name, signature and
 * whether the owner is top-level. getOwnerContainer turns the owner into a container object that
 * subclasses compare and hash.
 */
package reflection.support;

import callables.CallableType;

import java.io.Serializable;

public abstract class CallableReference implements CallableType, Serializable {
    /**
     * Lazily filled cache; being transient, it is not serialized and starts null after
     * deserialization.
     */
    public transient CallableType reflected;
    public final Class owner;
    public final String signature;
    public final Object receiver;
    public final String name;
    public final boolean toplevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean toplevel) {
        super();
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.toplevel = toplevel;
    }

    /**
     * Allocates a fresh container on each call: ClassReference for a top-level owner,
     * OwnerClassReference otherwise.
     */
    public final DeclarationContainer getOwnerContainer() {
        Class owner = this.owner;
        DeclarationContainer container;
        if (this.toplevel) {
            container = new ClassReference(owner);
        } else {
            container = new OwnerClassReference(owner);
        }

        return container;
    }
}
