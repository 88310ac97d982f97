// Stand-in for AdMob's LoadAdError under its second name; ERROR_CODE_NO_FILL is 3.
package b5;

public class LoadError extends i {
    public static final int NO_FILL = 3;

    public LoadError(int code, String message) {
        super(code, message);
    }
}
