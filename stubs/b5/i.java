// Stand-in for AdMob's LoadAdError: a = code, c = message.
package b5;

public class i {
    public final int a;
    public final String c;

    public i(int code, String message) {
        this.a = code;
        this.c = message;
    }

    @Override
    public String toString() {
        return a + ": " + c;
    }
}
