/*
 * Base for lambda objects that store a fixed arity and build their text through LambdaRenderer
 * instead of the default object form.
 */
package reflection.support;

import java.io.Serializable;

public abstract class Lambda implements FunctionWithArity, Serializable {
    public final int arity;

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        String rendered = LambdaRenderer.render(this);
        return rendered;
    }

    public Lambda(int arity) {
        super();
        this.arity = arity;
    }
}
