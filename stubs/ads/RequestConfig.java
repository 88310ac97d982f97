// Stand-in for AdMob's RequestConfiguration: the test device ids, plain data.
package ads;

import java.util.List;

public class RequestConfig {
    public final List<String> testDeviceIds;

    public RequestConfig(List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
