// Stand-in for AdMob's LoadAdError: c = message.
package b5;

public class i {
    public final String c;

    public i(int code, String message) {
        this.c = message;
    }
}
