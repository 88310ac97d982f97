// unreached library cases of app/dispatch/TaskRunnable
import app.dispatch.a_2;
import app.dispatch.h_2;
import app.dispatch.n_2;
import app.dispatch.p_2;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.q0_2;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryChargingProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$BatteryNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$NetworkStateProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxy$StorageNotLowProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import com.google.android.gms.internal.ads.hv;
import com.google.android.gms.internal.ads.il;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.n80;
import com.google.android.gms.internal.ads.qg;
import com.google.android.gms.internal.measurement.j0;
import com.google.android.gms.internal.measurement.m2_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.t0_2;

import j2.ProgressListener;
import app.task.TaskDispatcher;
import n9.ActivityHolder;

import e6.z_2;

import h5.w1_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import l2.r_2;

import o0.b1_2;
import o0.f1_2;

import w6.d1_2;
import w6.g0_2;
import w6.i1_2;
import w6.i2_2;
import w6.j2_2;
import w6.k1_2;
import w6.l0_2;
import w6.l3_2;
import w6.n3_2;
import w6.o2_2;
import w6.r3_2;
import w6.s1_2;
import w6.s_2;
import w6.v1_2;
import w6.v_2;
import w6.y2_2;
import w6.z0_2;
    /**
     * Leaves target, payload and extra null, so any case that dereferences one of them would throw
     * a NullPointerException when run.
     */
    public TaskRunnable(final int kind) {
        this.kind = kind;
    }

    /**
     * The kind picks the branch of the switch and so the type each of the three fields is cast to;
     * objects of the wrong type show up only when run, as a ClassCastException in that branch.
     */
    public TaskRunnable(final Object target, final Object payload, final Object extra, final int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 16, so running it fetches the URL in target and reports through extra; name is
     * only handed to z_2.e and is not kept.
     */
    public TaskRunnable(final i2_2 extra, final String name, final URL target, final u0.i payload) {
        this.kind = 16;
        this.extra = extra;
        z_2.e(name);
        this.target = target;
        this.payload = payload;
    }

    /**
     * Fixes kind 11, whose branch just calls target.k(payload, extra).
     */
    public TaskRunnable(final l2.f_2 target, final l2.l_2 payload, final o6.f_2 extra) {
        this.kind = 11;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes kind 5; the Intent goes to payload and the Context to target, the types case 5 casts
     * them back to.
     */
    public TaskRunnable(final Intent payload, final Context target, final BroadcastReceiver.PendingResult extra) {
        this.kind = 5;
        this.payload = payload;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes kind 6, whose branch applies payload to the view through b1_2.h and then starts the
     * animator.
     */
    public TaskRunnable(final View target, final f1_2 insets, final t2.c_2 payload, final ValueAnimator extra) {
        this.kind = 6;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Forwards the message intent held in payload (an a_2), using target as the Context and extra
     * as a CountDownLatch. With no message id the task comes from a.a_2.h(null); otherwise a
     * Bundle describing the message is sent through the p_2 client. Either way a ProgressListener
     * built around the latch is attached to the task on h_2.p.
     */
    private void extractProcessor() {
        final a_2 a_2 = (a_2)this.payload;
        final Intent o = a_2.o;
        final String stringExtra = o.getStringExtra("google.message_id");
        // The id is google.message_id if present, else message_id; an intent carrying only
        // message_id "abc" still counts as non-empty and takes the bundle path.
        final boolean empty = TextUtils.isEmpty(stringExtra == null ? o.getStringExtra("message_id") : stringExtra);
        Integer value = null;
        a7.p_2 task;
        if (empty) {
            task = a.a_2.h(null);
        }
        else {
            final Bundle bundle = new Bundle();
            final String stringExtra2 = a_2.o.getStringExtra("google.message_id");
            bundle.putString("google.message_id", stringExtra2 == null ? a_2.o.getStringExtra("message_id") : stringExtra2);
            // Checking hasExtra first keeps value null when the key is absent, so the bundle omits
            // google.product_id instead of storing getIntExtra's default of 0.
            if (a_2.o.hasExtra("google.product_id")) {
                value = a_2.o.getIntExtra("google.product_id", 0);
            }
            if (value != null) {
                bundle.putInt("google.product_id", value);
            }
            bundle.putBoolean("supports_message_handled", true);
            final p_2 client = p_2.b((Context)this.target);
            final int requestId;
            // The increment is done under the client's lock and the old value is used, so a
            // counter at 5 gives request id 5 and is left at 6.
            synchronized (client) {
                requestId = client.b++;
            }
            task = client.e(new n_2(requestId, 2, bundle, 0));
        }
        task.a(h_2.p, new ProgressListener((CountDownLatch)this.extra, 4));
    }

    /**
     * Reads the URL in target with a blocking connection; each path through the try block ends in
     * exactly one deliverResponse call.
     */
    private void fetchUrl() {
        final d1_2 scheduler = ((i1_2)((i2_2)this.extra).o).x;
        i1_2.f(scheduler);
        scheduler.A();
        int responseCode = 0;
        HttpURLConnection connection = null;
        Map<String, List<String>> headers = null;
        final byte[] body;
        try {
            final URL url = (URL)this.target;
            synchronized (p0_2.class) {}
            final URLConnection openConnection = url.openConnection();
            // A URL whose connection is not HTTP, such as a file: URL, becomes an IOException and
            // is reported with response code 0 like any other I/O failure.
            if (!(openConnection instanceof HttpURLConnection)) {
                throw new IOException("Failed to obtain HTTP connection");
            }
            connection = (HttpURLConnection)openConnection;
            connection.setDefaultUseCaches(false);
            // Connecting times out after 60 s and reading after 61 s; with redirects off, a 3xx
            // status is reported as it is rather than followed.
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(61000);
            connection.setInstanceFollowRedirects(false);
            connection.setDoInput(true);
            // The status code is read before the body, so a failure while reading the body still
            // reports the real code rather than 0.
            responseCode = connection.getResponseCode();
            headers = connection.getHeaderFields();
            body = i2_2.s(connection);
        }
        catch (final IOException ex) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResponse(responseCode, ex, null, headers);
            return;
        }
        catch (final Throwable t) {
            if (connection != null) {
                connection.disconnect();
            }
            deliverResponse(responseCode, null, null, headers);
            throw t;
        }
        // On success the connection is closed before the status and body are reported with a null
        // exception.
        connection.disconnect();
        deliverResponse(responseCode, null, body, headers);
    }

    /**
     * Fetches an id through r.j1 while holding the monitor of the AtomicReference in target and
     * leaves the outcome there: the fetched value, null when analytics storage consent is denied,
     * or the old value when r is missing or the call throws RemoteException. The finally notify
     * runs on every path, early returns included, and wakes one thread waiting on that reference.
     */
    private void sandwich() {
        synchronized ((AtomicReference)this.target) {
            try {
                // Only with ANALYTICS_STORAGE granted is j1 called; otherwise p().S and m().v.o
                // are both given null and the reference is cleared.
                if (((o2_2)this.extra).m().z().i(s1_2.ANALYTICS_STORAGE)) {
                    final g0_2 r = ((o2_2)this.extra).r;
                    if (r == null) {
                        ((o2_2)this.extra).j().t.g("Failed to get app instance id");
                        return;
                    }
                    ((AtomicReference)this.target).set(r.j1((r3_2)this.payload));
                    final String s = (String)((AtomicReference)this.target).get();
                    // Only a non-null id is passed on to p().S and m().v.o; G() runs either way.
                    if (s != null) {
                        ((o2_2)this.extra).p().S(s);
                        ((o2_2)this.extra).m().v.o(s);
                    }
                    ((o2_2)this.extra).G();
                    return;
                }
                ((o2_2)this.extra).j().y.g("Analytics storage consent denied; will not get app instance id");
                ((o2_2)this.extra).p().S(null);
                ((o2_2)this.extra).m().v.o(null);
                ((AtomicReference)this.target).set(null);
            }
            catch (final RemoteException ex) {
                ((o2_2)this.extra).j().t.f(ex, "Failed to get app instance id");
            }
            finally {
                ((AtomicReference)this.target).notify();
            }
        }
    }

    /**
     * Packs the status code, exception and body into a j2_2 tagged with this runnable and passes
     * it to x on the scheduler obtained from extra's k().
     */
    public void deliverResponse(final int p, final IOException p2, final byte[] p3, final Map headers) {
        final d1_2 scheduler = ((i2_2)this.extra).k();
        final j2_2 response = new j2_2(0);
        response.q = this;
        response.p = p;
        response.r = p2;
        response.s = p3;
        scheduler.x(response);
    }

            case 0: {
                extractProcessor();
                return;
            }
            /**
             * The q0_2 is removed and passed to l1.a_2.a only while it is still in the list;
             * otherwise nothing happens.
             */
            case 1: {
                final ArrayList list2 = (ArrayList)this.target;
                final q0_2 q0_2 = (q0_2)this.payload;
                if (list2.contains(q0_2)) {
                    list2.remove(q0_2);
                    l1.a_2.a(q0_2.c.S, q0_2.a);
                }
                return;
            }
            /**
             * The target's r field is read as hv; when it is null the payload string and extra map
             * are dropped.
             */
            case 3: {
                final il listener = (hv)((d6.o_2)this.target).r;
                if (listener != null) {
                    listener.a((String)this.payload, (HashMap)this.extra);
                }
                return;
            }
            /**
             * Runs target's call() on the current thread; any Exception becomes a null result, so
             * the Handler in extra gets a kind-28 TaskDispatcher carrying either the value or
             * null, and a failure looks the same as a real null.
             */
            case 4: {
                Object call;
                try {
                    call = ((l0.d_2)this.target).call();
                }
                catch (final Exception ex2) {
                    call = null;
                }
                final l0.e_2 e_2 = (l0.e_2)this.payload;
                ((Handler)this.extra).post(new TaskDispatcher(e_2, 28, call));
                return;
            }
            /**
             * Each absent flag reads as false, so an intent with only
             * KEY_NETWORK_STATE_PROXY_ENABLED set to true passes true for the network proxy and
             * false for the other three to u2.k_2.a.
             */
            case 5: {
                final BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult)this.extra;
                final Context context = (Context)this.target;
                final Intent intent = (Intent)this.payload;
                try {
                    final boolean booleanExtra = intent.getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra2 = intent.getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    final boolean booleanExtra3 = intent.getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    final boolean booleanExtra4 = intent.getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    final String message = "Updating proxies: (BatteryNotLowProxy (" + booleanExtra
                            + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy ("
                            + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ";
                    k2.p_2.d().a(ConstraintProxyUpdateReceiver.a, message);
                    u2.k_2.a(context, ConstraintProxy$BatteryNotLowProxy.class, booleanExtra);
                    u2.k_2.a(context, ConstraintProxy$BatteryChargingProxy.class, booleanExtra2);
                    u2.k_2.a(context, ConstraintProxy$StorageNotLowProxy.class, booleanExtra3);
                    u2.k_2.a(context, ConstraintProxy$NetworkStateProxy.class, booleanExtra4);
                }
                finally {
                    // finish() sits in finally, so the PendingResult is completed even when
                    // logging or a component update throws.
                    pendingResult.finish();
                }
                return;
            }
            case 6: {
                b1_2.h((View)this.target, (t2.c_2)this.payload);
                ((ValueAnimator)this.extra).start();
                return;
            }
            /**
             * Looks up a cached q_2 keyed by whether third-party cookies are accepted for the
             * payload view; that key is false when payload is not a WebView or c9.f_2.m() gives no
             * CookieManager.
             */
            case 7: {
                final r5.o_2 i_3 = (r5.o_2)this.target;
                final Object view = this.payload;
                boolean acceptsThirdParty = false;
                if (view instanceof WebView) {
                    final CookieManager cookieManager = c9.f_2.m();
                    if (cookieManager != null) {
                        acceptsThirdParty = cookieManager.acceptThirdPartyCookies((WebView)view);
                    }
                }
                final Boolean value = acceptsThirdParty;
                final r5.q_2 q_2 = (r5.q_2)i_3.a.get(value);
                final Pair pair = (Pair)this.extra;
                if (q_2 != null) {
                    // A cached entry is used at once only while its c is later than the current
                    // time in milliseconds: with c at now plus 1000 the pair goes straight to
                    // d(..., true), while c at or before now falls through to queueing.
                    if (q_2.c > System.currentTimeMillis()) {
                        i_3.d(q_2, pair, true);
                        return;
                    }
                }
                // The pair is otherwise appended to the waiting list for the same key, and that
                // list is created on first use.
                List list = (List)i_3.b.get(value);
                if (list == null) {
                    list = new ArrayList();
                    i_3.b.put(value, list);
                }
                list.add(pair);
                return;
            }
            /**
             * The accept_3p_cookie flag is false when no CookieManager is available; the bundle is
             * then wrapped in a type-5 ActivityHolder and a b5.d_2 and handed with extra to
             * ActivityHolder.z.
             */
            case 8: {
                final r5.a_2 i_2 = (r5.a_2)this.target;
                final CookieManager cookieManager = c9.f_2.m();
                final boolean b2 = cookieManager != null ? cookieManager.acceptThirdPartyCookies(i_2.b) : false;
                final Bundle bundle2 = (Bundle)this.payload;
                bundle2.putBoolean("accept_3p_cookie", b2);
                final ActivityHolder activityHolder = new ActivityHolder(5);
                activityHolder.a(bundle2);
                ActivityHolder.z(i_2.a, new b5.d_2(activityHolder), (qg)this.extra);
                return;
            }
            case 9: {
                final n80 reporter = (n80)this.target;
                // Works on a copy of reporter.a, so the keys added here leave the reporter's own
                // map unchanged.
                final ConcurrentHashMap map = new ConcurrentHashMap<>(reporter.a);
                final String action = (String)this.payload;
                // The literal "action" is never empty, so only the passed action decides whether
                // the action key is set.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    map.put("action", action);
                }
                // Pairs with a null or empty key or value are skipped; a later pair with the same
                // key overwrites an earlier one, the action entry included.
                for (int index = 0; index < ((Pair[])this.extra).length; index++) {
                    final Pair pair = ((Pair[])this.extra)[index];
                    final String first = (String)pair.first;
                    final String second = (String)pair.second;
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        map.put(first, second);
                    }
                }
                reporter.a(map, false);
                return;
            }
            /**
             * Builds a jp from the Context in target and the w1_2 inside the b5.d_2 payload, then
             * calls r with extra.
             */
            case 10: {
                final b5.d_2 request = (b5.d_2)this.payload;
                final w1_2 requestData = request.a;
                new jp((Context)this.target, 0, requestData).r((t5.a_2)this.extra);
                return;
            }
            case 11: {
                ((l2.f_2)this.target).k((l2.l_2)this.payload, (o6.f_2)this.extra);
                return;
            }
            /**
             * Cases 12, 13 and 15 each call d0() on k1_x.o before passing the payload on to it;
             * here t runs when d_2.q.a() is null and J otherwise.
             */
            case 12: {
                final k1_2 k1_5 = (k1_2)this.extra;
                k1_5.o.d0();
                final w6.d_2 d_2 = (w6.d_2)this.target;
                if (d_2.q.a() == null) {
                    k1_5.o.t(d_2, (r3_2)this.payload);
                }
                else {
                    k1_5.o.J(d_2, (r3_2)this.payload);
                }
                return;
            }
            case 13: {
                final k1_2 k1_4 = (k1_2)this.extra;
                k1_4.o.d0();
                k1_4.o.u((v_2)this.target, (String)this.payload);
                return;
            }
            /**
             * A _cmp event whose parameter bundle is non-empty and whose _cis is "referrer
             * broadcast" or "referrer API" is logged and replaced by a _cmpx copy with the same p,
             * q and r, so everything below handles _cmpx. Every path that returns normally ends in
             * at least one I2 call with app.
             */
            case 14: {
                final k1_2 k1_3 = (k1_2)this.extra;
                v_2 v_3 = (v_2)this.target;
                final l3_2 l3_2 = k1_3.o;
                if ("_cmp".equals(v_3.o)) {
                    final s_2 p8 = v_3.p;
                    if (p8 != null) {
                        final BaseBundle e = p8.o;
                        if (e.size() != 0) {
                            final String string = e.getString("_cis");
                            if ("referrer broadcast".equals(string) || "referrer API".equals(string)) {
                                final l0_2 j2 = l3_2.j();
                                j2.z.f(v_3.toString(), "Event has been filtered ");
                                v_3 = new v_2("_cmpx", v_3.p, v_3.q, v_3.r);
                            }
                        }
                    }
                }
                final String eventName = v_3.o;
                final z0_2 config = l3_2.o;
                final w6.q0_2 converter = l3_2.u;
                w6.l3_2.x(config);
                final r3_2 app = (r3_2)this.payload;
                final String appId = app.o;
                // The engine path needs a non-empty app id and an m2_2 for it whose q() is
                // non-zero; in any other case the event is forwarded unchanged at the end.
                if (!TextUtils.isEmpty(appId)) {
                    com.google.android.gms.internal.measurement.v_2 engine = null;
                    final m2_2 eesConfig = (m2_2)config.v.getOrDefault(appId, null);
                    if (eesConfig != null && eesConfig.q() != 0) {
                        l3_2.j().B.f(appId, "EES config found for");
                        w6.l3_2.x(l3_2.o);
                        if (!TextUtils.isEmpty(appId)) {
                            engine = (com.google.android.gms.internal.measurement.v_2)l3_2.o.x.c(appId);
                        }
                        // With a config present but no loaded engine, the event is forwarded as it
                        // is.
                        if (engine == null) {
                            l3_2.j().B.f(appId, "EES not loaded for");
                            k1_3.I2(v_3, app);
                            return;
                        }
                        boolean applied;
                        try {
                            w6.l3_2.x(converter);
                            // The engine gets the converted parameters and the name mapped by
                            // v1_2.c, or the event's own name when there is no mapping; a j0
                            // thrown here counts as not applied.
                            final HashMap map = w6.q0_2.G(v_3.p.e(), true);
                            final String mappedName = v1_2.c(eventName, v1_2.g, v1_2.e);
                            applied = engine.b(new com.google.android.gms.internal.measurement.c_2(mappedName == null ? eventName : mappedName, v_3.r, map));
                        }
                        catch (final j0 ex) {
                            l3_2.j().t.e(app.p, eventName, "EES error. appId, eventName");
                            applied = false;
                        }
                        if (!applied) {
                            l3_2.j().B.f(eventName, "EES was not applied to event");
                            k1_3.I2(v_3, app);
                            return;
                        }
                        // state.q is compared with state.p: if they differ, the event rebuilt from
                        // q replaces the original, otherwise the original is forwarded; after
                        // either, each event in state.r is forwarded too, in list order.
                        final o6.f_2 state = engine.c;
                        final boolean unchanged = ((com.google.android.gms.internal.measurement.c_2)state.q)
                                .equals((com.google.android.gms.internal.measurement.c_2)state.p);
                        if (!unchanged) {
                            l3_2.j().B.f(eventName, "EES edited event");
                            w6.l3_2.x(converter);
                            k1_3.I2(w6.q0_2.I((com.google.android.gms.internal.measurement.c_2)state.q), app);
                        }
                        else {
                            k1_3.I2(v_3, app);
                        }
                        if (!((ArrayList)engine.c.r).isEmpty()) {
                            for (final com.google.android.gms.internal.measurement.c_2 created : (ArrayList<com.google.android.gms.internal.measurement.c_2>)state.r) {
                                l3_2.j().B.f(created.a, "EES logging created event");
                                w6.l3_2.x(converter);
                                k1_3.I2(w6.q0_2.I(created), app);
                            }
                        }
                        return;
                    }
                }
                k1_3.I2(v_3, app);
                return;
            }
            case 15: {
                final k1_2 k1_2 = (k1_2)this.extra;
                k1_2.o.d0();
                final n3_2 n3_2 = (n3_2)this.target;
                if (n3_2.a() == null) {
                    k1_2.o.r(n3_2.p, (r3_2)this.payload);
                    return;
                }
                k1_2.o.y(n3_2, (r3_2)this.payload);
                return;
            }
            case 16: {
                fetchUrl();
                return;
            }
            case 17: {
                sandwich();
                return;
            }
            /**
             * Follows the same steps as sandwich but reports to a callback instead of an
             * AtomicReference: the finally hands j1 and the t0_2 to n().O on every path, so denied
             * consent, a missing r or a RemoteException all deliver null.
             */
            case 18: {
                final r3_2 app = (r3_2)this.target;
                final t0_2 callback = (t0_2)this.payload;
                final o2_2 o2_2 = (o2_2)this.extra;
                String j1 = null;
                try {
                    if (o2_2.m().z().i(s1_2.ANALYTICS_STORAGE)) {
                        final g0_2 r2 = o2_2.r;
                        if (r2 == null) {
                            o2_2.j().t.g("Failed to get app instance id");
                            return;
                        }
                        j1 = r2.j1(app);
                        if (j1 != null) {
                            o2_2.p().S(j1);
                            o2_2.m().v.o(j1);
                        }
                        o2_2.G();
                        return;
                    }
                    o2_2.j().y.g("Analytics storage consent denied; will not get app instance id");
                    o2_2.p().S(null);
                    o2_2.m().v.o(null);
                }
                catch (final RemoteException ex) {
                    o2_2.j().t.f(ex, "Failed to get app instance id");
                }
                finally {
                    o2_2.n().O(j1, callback);
                }
                return;
            }
            /**
             * Logs through the l0_2 in payload, then passes the JobParameters in extra to b on the
             * service held in target's p field.
             */
            case 19: {
                final t7.o_2 jobHandler = (t7.o_2)this.target;
                ((l0_2)this.payload).B.g("AppMeasurementJobService processed last upload request.");
                ((y2_2)(Service)jobHandler.p).b((JobParameters)this.extra);
                return;
            }
            /**
             * Handles each kind without its own case, kind 2 among them. After target.e(), a null
             * r on the payload makes listener B, read under lock A, receive p if it is set, while
             * a non-null r goes to target.b. The payload's o flag then picks
             * a("intermediate-response") or c("done"), and extra runs last when present.
             */
            default: {
                ((z2.c_2)this.target).e();
                final com.bumptech.glide.manager.s_2 s_2 = (com.bumptech.glide.manager.s_2)this.payload;
                final y2.i r = (y2.i)s_2.r;
                if (r == null) {
                    final z2.c_2 c_2 = (z2.c_2)this.target;
                    final Object p5 = s_2.p;
                    final y2.h_2 listener;
                    synchronized (c_2.A) {
                        listener = c_2.B;
                    }
                    if (listener != null) {
                        listener.j(p5);
                    }
                }
                else {
                    ((z2.c_2)this.target).b(r);
                }
                if (((com.bumptech.glide.manager.s_2)this.payload).o) {
                    ((z2.c_2)this.target).a("intermediate-response");
                }
                else {
                    ((z2.c_2)this.target).c("done");
                }
                final r_2 runnable = (r_2)this.extra;
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
