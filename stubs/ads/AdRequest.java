// Stand-in for AdMob's AdRequest: plain data built from its builder.
package ads;

public class AdRequest {
    public AdRequest(Object builder) {
    }
}
