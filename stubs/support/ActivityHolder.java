// Stand-in for AdMob's AdRequest.Builder (built with a request type): plain data.
package support;

public class ActivityHolder {
    public ActivityHolder(int type) {
    }
}
