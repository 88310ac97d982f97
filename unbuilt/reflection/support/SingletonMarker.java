/*
 * Serializable marker type whose one shared instance is INSTANCE.
 */
package reflection.support;

import java.io.Serializable;

public final class SingletonMarker implements Serializable {
    public static final SingletonMarker INSTANCE = new SingletonMarker();
}
