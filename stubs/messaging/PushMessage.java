// Stand-in for Firebase Cloud Messaging's RemoteMessage: getPayload() = the data of the message.
package messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class PushMessage {
    private final Map<String, String> payload = new HashMap<>();

    public PushMessage(Bundle extras) {
        if (extras != null) {
            for (String key : extras.keySet()) {
                payload.put(key, String.valueOf(extras.get(key)));
            }
        }
    }

    public Map<String, String> getPayload() {
        return payload;
    }
}
