// unreached library cases of app/ringtone/BackgroundTaskThread
import android.net.Uri;
import hits.HitSender;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
        } else if (this.code == 1) {
            final Uri.Builder builder = Uri.parse(
                "https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps"
            ).buildUpon();
            final HashMap<String, String> parameters = (HashMap<String, String>) this.argument;
            // HashMap iteration order is unspecified, so query parameters may appear in any order.
            for (final String key : parameters.keySet()) {
                builder.appendQueryParameter(key, parameters.get(key));
            }
            final String url = builder.build().toString();
            try {
                final HttpURLConnection urlConnection =
                    (HttpURLConnection) new URL(url).openConnection();
                try {
                    final int responseCode = urlConnection.getResponseCode();
                    // Only 2xx codes count as success; a failure is logged and nothing is retried.
                    if (responseCode < 200 || responseCode >= 300) {
                        // The capacity is a size hint: 54 literal characters plus up to 11 digits
                        // for the code gives 65.
                        Log.w("HttpUrlPinger", new StringBuilder(65 + String.valueOf(url).length())
                                .append("Received non-success response code ").append(responseCode)
                                .append(" from pinging URL: ").append(url).toString());
                    }
                } finally {
                    urlConnection.disconnect();
                }
            } catch (IndexOutOfBoundsException e) {
                final String message = e.getMessage();
                Log.w("HttpUrlPinger", new StringBuilder(
                        32 + String.valueOf(url).length() + String.valueOf(message).length()
                ).append("Error while parsing ping URL: ")
                .append(url).append(". ").append(message).toString(), e);
            } catch (IOException | RuntimeException e) {
                final String message = e.getMessage();
                Log.w("HttpUrlPinger", new StringBuilder(
                        27 + String.valueOf(url).length() + String.valueOf(message).length())
                    .append("Error while pinging URL: ")
                    .append(url).append(". ").append(message).toString(), e);
            }
        } else {
            new HitSender(null).send((String) this.argument);
