// Stand-in for AdMob's AdRequest.Builder under a second name: plain data.
package adclient;

import java.util.ArrayList;
import java.util.List;

public class RequestData {
    public final List<String> testDeviceIds = new ArrayList<>();
}
