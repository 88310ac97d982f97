// unreached library cases of app/ui/GeneralCallback
import android.content.ClipData;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Parcelable;
import com.google.android.gms.internal.ads.bn0;
import com.google.android.gms.internal.ads.c5_2;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GeneralCallback implements y2.g_2, e.b_2, t7.k_2, k8.c_2, x1.a_2, a7.a_2, a7.d_2, t8.c_2, y4.b_2, x4.g_2 {
    @Override
    public final Object a() {
        Object obj = target;
        switch (type) {
            case 14:
                x4.i metricsStore = (x4.i) ((x4.c_2) obj);
                l9.t_2 metricsBuilder = new l9.t_2();
                metricsBuilder.p = null;
                metricsBuilder.q = new ArrayList();
                metricsBuilder.r = null;
                metricsBuilder.o = "";
                HashMap droppedCounts = new HashMap();
                SQLiteDatabase metricsDb = metricsStore.a();
                // endTransaction in finally rolls back unless setTransactionSuccessful was
                // reached, so an exception in the read leaves nothing committed.
                metricsDb.beginTransaction();
                try {
                    t4.a_2 metrics = (t4.a_2) x4.i.n(metricsDb.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new l9.n_2(metricsStore, droppedCounts, metricsBuilder, 4));
                    metricsDb.setTransactionSuccessful();
                    return metrics;
                } finally {
                    metricsDb.endTransaction();
                }
            case 15:
                x4.i cleanupStore = (x4.i) ((x4.d_2) obj);
                // Rows older than p.d() minus r.d expire. For example, 1,000,000 - 600,000 gives a
                // cutoff of 400,000, and only rows with timestamp_ms below 400,000 are touched.
                long cutoff = cleanupStore.p.d() - cleanupStore.r.d;
                SQLiteDatabase cleanupDb = cleanupStore.a();
                cleanupDb.beginTransaction();
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Counting must come before the delete and use the same args in the same
                    // transaction. This keeps the MESSAGE_TOO_OLD counts recorded by apply() equal
                    // to the rows removed. After the delete the query would find nothing.
                    x4.i.n(cleanupDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args), new GeneralCallback(cleanupStore, 18));
                    int delete = cleanupDb.delete("events", "timestamp_ms < ?", args);
                    cleanupDb.setTransactionSuccessful();
                    return Integer.valueOf(delete);
                } finally {
                    cleanupDb.endTransaction();
                }
            case 16:
                x4.i resetStore = (x4.i) ((w4.i) obj).i;
                SQLiteDatabase resetDb = resetStore.a();
                resetDb.beginTransaction();
                try {
                    // Both statements share one transaction, so the counts are cleared and
                    // last_metrics_upload_ms is updated together or not at all.
                    resetDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    resetDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + resetStore.p.d()).execute();
                    resetDb.setTransactionSuccessful();
                    return null;
                } finally {
                    resetDb.endTransaction();
                }
            default:
                w4.j_2 worker = (w4.j_2) obj;
                x4.i eventStore = (x4.i) worker.b;
                Iterator it = ((Iterable) eventStore.c(new c2.n_2(23))).iterator();
                while (it.hasNext()) {
                    worker.c.a((q4.i) it.next(), 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        x4.i store = (x4.i) target;
        while (cursor.moveToNext()) {
            int count = cursor.getInt(0);
            store.j(count, t4.c_2.MESSAGE_TOO_OLD, cursor.getString(1));
        }
        return null;
    }

    /**
     * Status codes: 500 for connect or DNS failure, 400 when writing the body fails, and
     * 301/302/307 with the Location URL. Any other non-200 returns its code alone, and 200 returns
     * the wait time parsed from the body.
     */
    public c5_2 send(Object obj) throws IOException { // o4.b_2
        o4.b_2 request = (o4.b_2) obj;
        o4.c_2 backend = (o4.c_2) target;
        URL url = request.a;
        String tag = o8.b_2.j("CctTransportBackend");
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
        // The connect timeout is fixed at 30 seconds, while the read timeout comes from backend.g.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.g);
        connection.setDoOutput(true);
        // Redirects are not followed, so the 3xx branch below can hand the Location back to the
        // caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/");
        // The body is written through GZIPOutputStream, so this header must stay in step with it.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only the body write is covered by these catches. An IOException from getResponseCode or
        // from reading the response propagates to the caller.
        try {
            OutputStream outputStream = connection.getOutputStream();
            try {
                GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream);
                try {
                    BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(gzipStream));
                    z8.c_2 encoderConfig = (z8.c_2) backend.a.p;
                    z8.d_2 jsonWriter = new z8.d_2(writer, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
                    jsonWriter.f(request.b);
                    // Buffered JSON has to reach the gzip stream before that stream is closed
                    // below.
                    jsonWriter.h();
                    jsonWriter.b.flush();
                } catch (Throwable th) {
                    try {
                        gzipStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                    throw th;
                }
                // Closing the gzip stream writes its trailer, which must happen before the
                // underlying connection stream is closed.
                gzipStream.close();
            } catch (Throwable th) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException | UnknownHostException e) {
            o8.b_2.f("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new c5_2(500, null, 0L);
        } catch (x8.b_2 | IOException e) {
            o8.b_2.f("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new c5_2(400, null, 0L);
        }
        int responseCode = connection.getResponseCode();
        String statusTag = o8.b_2.j("CctTransportBackend");
        if (Log.isLoggable(statusTag, Log.INFO)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode));
        }
        o8.b_2.e(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
        o8.b_2.e(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            // If the Location header is absent, new URL(null) throws MalformedURLException to the
            // caller.
            String headerField = connection.getHeaderField("Location");
            return new c5_2(responseCode, new URL(headerField), 0L);
        } else if (responseCode != 200) {
            return new c5_2(responseCode, null, 0L);
        } else {
            InputStream inputStream = connection.getInputStream();
            c5_2 response;
            try {
                InputStream responseStream;
                // The response is decompressed only when the server declares gzip; otherwise the
                // raw stream is read.
                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                    responseStream = new GZIPInputStream(inputStream);
                } else {
                    responseStream = inputStream;
                }
                try {
                    long waitMillis = p4.m_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                    response = new c5_2(responseCode, null, waitMillis);
                } catch (Throwable th) {
                    if (responseStream != null) {
                        try {
                            responseStream.close();
                        } catch (Throwable closeError) {
                            th.addSuppressed(closeError);
                        }
                    }
                    throw th;
                }
                if (responseStream != null) {
                    responseStream.close();
                }
            } catch (Throwable th) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            return response;
        }
    }

    @Override
    public final x1.b_2 e(bn0 configuration) { // f0.d_2
        Context context = (Context) target;
        f0.d_2 callback = (f0.d_2) configuration.s;
        ca.h_2.e(callback, "callback");
        String name = (String) configuration.r;
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new y1.g_2(context, name, callback, true, true);
    }

    /**
     * Returns true only when o0.o0_2.i returns null. It returns false when the permission request
     * fails.
     */
    public final boolean commitContent(g3.a_2 inputContentInfo, int flags, Bundle opts) {
        int sdk = Build.VERSION.SDK_INT;
        // On API 25 and later, flag bit 1 asks for read permission first; a failed request aborts
        // the insert.
        if (sdk >= 25 && (flags & 1) != 0) {
            try {
                ((t0.h_2) inputContentInfo.p).c();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Object contentInfo = ((t0.h_2) inputContentInfo.p).a();
            // The caller's bundle is copied rather than changed, and null gets a fresh bundle.
            if (opts == null) {
                opts = new Bundle();
            } else {
                opts = new Bundle(opts);
            }
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (Parcelable) contentInfo);
        }

        t0.h_2 info = (t0.h_2) inputContentInfo.p;

        ClipData clipData = new ClipData(info.getDescription(), new ClipData.Item(info.b()));
        o0.c_2 payloadBuilder;
        // API 31 and later use n9.c_2. Older versions fill o0.d_2 by hand with the same clip and
        // the value 2.
        if (sdk >= 31) {
            payloadBuilder = new n9.c_2(clipData, 2);
        } else {
            payloadBuilder = new o0.d_2();
            ((o0.d_2) payloadBuilder).p = clipData;
            ((o0.d_2) payloadBuilder).q = 2;
        }

        payloadBuilder.o(info.d());
        payloadBuilder.f(opts);
        o0.f_2 payload = payloadBuilder.c();
        if (o0.o0_2.i((n.v_2) target, payload) == null) {
            return true;
        }
        return false;
    }

    @Override
    public final Object i(a7.p_2 task) throws IOException {
        Bundle bundle;
        // The state fields are read under task.a so they come from one consistent snapshot.
        synchronized (task.a) {
            e6.z_2.k("Task is not yet complete", task.c);
            if (task.d) {
                throw new CancellationException("Task is already canceled.");
            }
            if (IOException.class.isInstance(task.f)) {
                throw IOException.class.cast(task.f);
            }
            Exception failure = task.f;
            if (failure != null) {
                throw new a7.g_2(failure);
            }
            bundle = (Bundle) task.e;
        }
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // registration_id is preferred, then unregistered. Otherwise the error is raised, with RST
        // mapped to INSTANCE_ID_RESET.
        String string = bundle.getString("registration_id");
        if (string == null) {
            string = bundle.getString("unregistered");
            if (string == null) {
                String error = bundle.getString("error");
                if ("RST".equals(error)) {
                    throw new IOException("INSTANCE_ID_RESET");
                } else if (error != null) {
                    throw new IOException(error);
                } else {
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
        }
        return string;
    }

    @Override
    public Object j(t2.i play) {
        return target;
    }

    @Override
    public void n(a7.p_2 task) {
        switch (type) {
            case 8:
                l9.b0_2.b((Intent) target);
                break;
            case 9:
                ((l9.d0_2) target).b.c(null);
                break;
            default:
                ((ScheduledFuture) target).cancel(false);
                break;
        }
    }
