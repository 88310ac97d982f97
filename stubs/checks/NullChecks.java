// Stand-in for Play services' Preconditions.checkNotNull under a second name.
package checks;

public class NullChecks {
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
