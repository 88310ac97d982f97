/*
 * Function reference that adds an arity and extra flag bits to the recorded callable data.
 * Equality compares name, signature, flags, arity, receiver and owner container. The hash uses
 * only the owner container, name and signature, so equal references always hash alike. toString
 * fills the reflected cache through getReflected, which returns this object, and prints a fixed
 * constructor or function label.
 */
package reflection.support;

import callables.CallableType;
import lambdas.FunctionMarker;

public abstract class FunctionReference extends CallableReference
        implements FunctionWithArity, CallableType, FunctionMarker {
    public final int arity;
    public final int flags;

    public FunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        // Bit 0 of flags makes the owner top-level (flags 1 or 3); the bits above it are kept in
        // this.flags, which equals compares.
        super(receiver, owner, name, signature, ((flags & 1) == 1));
        this.arity = arity;

        // Example: flags 3 gives a top-level owner and a stored value of 1, and flags 2 gives a
        // non-top-level owner, also storing 1.
        this.flags = flags >> 1;
    }

    /**
     * Returns this object, so the reflected cache ends up holding the reference itself.
     */
    public final CallableType getReflected() {
        return this;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof FunctionReference) {
            FunctionReference reference = (FunctionReference) other;
            // Receivers are compared through Intrinsics.areEqual, and owners through fresh
            // containers from getOwnerContainer.
            return this.name.equals(reference.name) && this.signature.equals(reference.signature)
                    && this.flags == reference.flags && this.arity == reference.arity
                    && Intrinsics.areEqual(this.receiver, reference.receiver)
                    && this.getOwnerContainer().equals(reference.getOwnerContainer());
        }
        if (other instanceof FunctionReference) {
            CallableType reflected = this.reflected;
            if (reflected == null) {
                reflected = this.getReflected();
                this.reflected = reflected;
            }
            return other.equals(reflected);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equals 961*owner + 31*name + signature, with int overflow wrapping.
        return (this.getOwnerContainer().hashCode() * 31 + this.name.hashCode()) * 31
                + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        CallableType reflected = this.reflected;
        if (reflected == null) {
            reflected = this.getReflected();
            this.reflected = reflected;
        }
        // reflected is this object here, so the label comes from the name: "foo" gives "function
        // foo (...)", and "<init>" gives the constructor text.
        if (reflected != this) {
            return reflected.toString();
        } else {
            return "<init>".equals(this.name) ? "constructor (Kotlin reflection is not available)"
                    : (new StringBuilder()).append("function ").append(this.name)
                    .append(" (Kotlin reflection is not available)").toString();
        }
    }
}
