// Stand-in for AdMob's RequestConfiguration, built from the test device ids.
package ads;

import java.util.List;

public class RequestConfig {
    public RequestConfig(List<String> testDeviceIds) {
    }
}
