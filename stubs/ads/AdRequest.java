// Stand-in for AdMob's AdRequest: plain data built from its builder.
package ads;

public class AdRequest {
    public final Object builder;

    public AdRequest(Object builder) {
        this.builder = builder;
    }
}
