// Stand-in for UMP's FormError: a = error code, b = message.
package i2;

public class b_2 {
    public final int a;
    public final String b;

    public b_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
