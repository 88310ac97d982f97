/*
 * Wraps a Java Class as a declaration container whose equality, hash and text all come from that
 * class.
 */
package reflection.support;

public final class ClassReference implements DeclarationContainer {
    public final Class jClass;

    @Override
    public final Class getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Equal only to another ClassReference holding the same class, compared through
        // Intrinsics.areEqual.
        return other instanceof ClassReference && Intrinsics.areEqual(this.getJClass(), ((ClassReference) other).getJClass());
    }

    @Override
    public final int hashCode() {
        return this.getJClass().hashCode();
    }

    @Override
    public final String toString() {
        // Class.toString gives "class " or "interface " plus the name, and the fixed suffix is
        // appended after it.
        return (this.getJClass().toString() + " (Kotlin reflection is not available)");
    }


    public ClassReference(Class jClass) {
        super();
        this.jClass = jClass;
    }
}
