/*
 * Runtime check that an object is a function of a given arity; on failure it throws a
 * ClassCastException whose message names the required function type.
 */
package reflection.support;

import functions.NoArgFunction;
import functions.OneArgFunction;
import functions.SixArgFunction;
import functions.TwoArgFunction;

import handlers.FourArgFunction;

import lambdas.FunctionMarker;

import listeners.ThreeArgFunction;

public abstract class TypeIntrinsics {

    /**
     * FunctionWithArity is tested first, so its reported arity wins over any fixed-arity interface
     * the object also implements; there is no five-argument case. For example, a plain
     * TwoArgFunction passes for arity 2 but throws with "Function3" for arity 3, and a
     * non-function always throws.
     */
    public static void checkFunctionArity(int arity, Object obj) {
        // the object's arity, or -1 when its type carries none
        if (!(obj instanceof FunctionMarker) || (obj instanceof FunctionWithArity ? ((FunctionWithArity) obj).getArity()
                : obj instanceof NoArgFunction ? 0
                : obj instanceof OneArgFunction ? 1
                : obj instanceof TwoArgFunction ? 2
                : obj instanceof ThreeArgFunction ? 3
                : obj instanceof FourArgFunction ? 4
                : obj instanceof SixArgFunction ? 6 : -1)
                != arity) {
            throwClassCastException(obj, "kotlin.jvm.functions." + "Function" + arity);
            // throwClassCastException always throws, so this line is never reached.
            throw null;
        }
    }

    public static void throwClassCastException(Object obj, String requiredType) {
        // A null object is reported as "null cannot be cast to ...".
        String className = obj == null ? "null" : obj.getClass().getName();
        ClassCastException exception = new ClassCastException(className + " cannot be cast to " + requiredType);
        Intrinsics.sanitizeStackTrace(exception, TypeIntrinsics.class.getName());
        throw exception;
    }
}
