// Stand-in for AdMob's AdSize, built from width and height in dp.
package ads;

public class AdSize {
    public static final AdSize STANDARD = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);
    public boolean adaptive;

    public AdSize(int width, int height) {
    }
}
