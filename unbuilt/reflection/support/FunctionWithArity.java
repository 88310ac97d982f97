/*
 * Function marker that also reports its argument count through getArity.
 */
package reflection.support;

import lambdas.FunctionMarker;

public interface FunctionWithArity extends FunctionMarker {
    public int getArity();
}
