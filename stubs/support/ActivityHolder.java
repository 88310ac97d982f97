// Stand-in for AdMob's AdRequest.Builder (built with a request type): plain data.
package support;

public class ActivityHolder {
    public final int type;

    public ActivityHolder(int type) {
        this.type = type;
    }
}
