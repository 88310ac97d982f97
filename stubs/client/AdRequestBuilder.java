// Stand-in for AdMob's AdRequest.Builder: plain data.
package client;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDeviceIds = new ArrayList<>();
}
