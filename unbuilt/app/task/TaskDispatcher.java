// unreached library cases of app/task/TaskDispatcher
import app.dispatch.ConnectionTask;
import app.dispatch.IpcException;
import app.dispatch.MessengerConnection;
import app.dispatch.PendingRequest;

import app.tasks.CanceledListener;
import app.tasks.CompleteListener;
import app.tasks.DirectExecutor;
import app.tasks.FailureListener;
import app.tasks.StatusListener;
import app.tasks.SuccessContinuation;
import app.tasks.Task;
import app.tasks.TaskCallback;
import app.tasks.TaskContinuation;
import app.tasks.TaskExecutionException;
import app.tasks.TaskExecutors;

import app.common.MessengerWrapper;
import app.common.TriggerCallback;

import app.measurement.FeatureFlags;
import app.measurement.MeasurementHost;
import app.measurement.TriggerRegistrar;
import app.measurement.TriggerUri;

import app.concurrent.FutureUtil;

import app.ads.view.AdContainerView;
import app.ads.view.AdRequestWrapper;
import app.ads.client.ClientSingletons;
import app.ads.core.AdServices;
import app.ads.util.AdPreferences;
import app.ads.util.InternalLog;
import app.ads.overlay.OverlayController;
import app.compat.LifecycleCheckCallbacks;
import app.compat.RecreationHelper;

import app.api.ApiClientHolder;
import app.api.ApiKey;
import app.api.ApiManager;
import app.api.ClientConnector;
import app.api.SignInHandler;

import app.internal.AccountAccessor;
import app.internal.AccountAccessorProxy;
import app.internal.AccountAccessorStub;
import app.internal.AccountResolution;
import app.internal.Checks;

import app.result.ConnectionStatus;
import app.client.ApiClient;
import app.signin.SignInResponse;
import app.font.FontCallback;
import app.typeface.TypefaceRequest;
import app.consumer.ResultConsumer;
import app.work.WorkRunner;
import app.work.log.WorkLog;
import app.work.future.Cancellation;
import app.work.future.SettableResult;
import app.dynamic.ObjectUnwrapper;
import app.dynamic.WrappedHandle;
import app.text.ToStringBuilder;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.SystemClock;
import android.security.NetworkSecurityPolicy;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.b2;
import com.google.android.gms.internal.ads.k80;
import com.google.android.gms.internal.ads.n8_2;
import com.google.android.gms.internal.ads.np;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.qs;
import com.google.android.gms.internal.measurement.k4_2;
import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * For kind 0 the string is built from the class's simple name plus a new k4_2 node holding the
     * callback, linked after the builder's current tail, with tail then moved to it. Every other
     * kind falls back to Object.toString.
     */
    public String toString() {
        switch (kind) {
            case 0:
                ToStringBuilder builder = new ToStringBuilder(TaskDispatcher.class.getSimpleName());
                k4_2 holder = new k4_2(8);
                ((k4_2) builder.tail).q = holder;
                builder.tail = holder;
                holder.p = (TriggerCallback) argument;
                return builder.toString();
            default:
                return super.toString();
        }
    }

            /**
             * Blocks on the future through FutureUtil.getResult. An ExecutionException is
             * unwrapped so the callback sees the real cause; RuntimeExceptions and Errors are also
             * handed to the callback instead of being thrown on this thread. Each failure returns
             * before any registrar state changes.
             */
            case 0: {
                TaskFuture future = (TaskFuture) target;
                TriggerCallback callback = (TriggerCallback) argument;
                try {
                    FutureUtil.getResult(future);
                } catch (ExecutionException e) {
                    callback.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callback.onFailure(e);
                    return;
                } catch (Error e) {
                    callback.onFailure(e);
                    return;
                }
                // Success path; ensureWorkerThread runs before any storage or registration state
                // is touched.
                TriggerRegistrar registrar = (TriggerRegistrar) callback.owner;
                registrar.ensureWorkerThread();
                TriggerUri trigger = (TriggerUri) callback.trigger;
                if (((MeasurementHost) registrar.host).config.isEnabled((String) null, FeatureFlags.TRIGGER_URI_REGISTRATION)) {
                    // Read-modify-write of the stored map keyed by trigger source: put replaces
                    // any earlier timestamp for the same source, then the whole map is saved back.
                    SparseArray timestamps = registrar.getStorage().getTriggerTimestamps();
                    timestamps.put(trigger.source, trigger.timestamp);
                    registrar.getStorage().setTriggerTimestamps(timestamps);
                    // Success also sets retryAttempt back to 1. In both branches registering is
                    // cleared before registerNextTrigger is called.
                    registrar.registering = false;
                    registrar.retryAttempt = 1;
                    registrar.getLogger().verbose.log(trigger.uri, "Successfully registered trigger URI");
                    registrar.registerNextTrigger();
                    return;
                }
                // With the flag off, no timestamp is stored and retryAttempt is left unchanged.
                registrar.registering = false;
                registrar.registerNextTrigger();
                registrar.getLogger().verbose.log(trigger.uri, "registerTriggerAsync ran. uri");
                return;
            }

            /**
             * Connected-service callback, run under the connection's lock. A null binder fails the
             * connection with code 0. If wrapping the binder throws RemoteException, the
             * connection is failed and state stays unchanged. Only after a wrapper exists is state
             * set to 2 and a ConnectionTask scheduled on the owner's executor.
             */
            case 3: {
                MessengerConnection connection = (MessengerConnection) target;
                IBinder iBinder = (IBinder) argument;
                synchronized (connection) {
                    if (iBinder == null) {
                        connection.fail("Null service connection", 0);
                    } else {
                        try {
                            connection.messenger = new MessengerWrapper(iBinder);
                        } catch (RemoteException e) {
                            connection.fail(e.getMessage(), 0);
                            return;
                        }
                        connection.state = 2;
                        ((ScheduledExecutorService) connection.owner.executor).execute(new ConnectionTask(connection, 0));
                    }
                }
                return;
            }
            /**
             * Timeout for one request. The id is looked up again under the lock: if a response
             * already removed it, nothing happens, so a late timeout is a no-op. Otherwise the
             * request is removed and failed with an IpcException, then releaseIfIdle runs so a
             * connection left with no pending requests can be released.
             */
            case 4: {
                MessengerConnection connection = (MessengerConnection) target;
                int requestId = ((PendingRequest) argument).requestId;
                synchronized (connection) {
                    PendingRequest request = (PendingRequest) connection.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        connection.pendingRequests.remove(requestId);
                        request.fail(new IpcException("Timed out waiting for response", (Throwable) null));
                        connection.releaseIfIdle();
                    }
                }
                return;
            }
            /**
             * Value-returning continuation. If the source task was canceled, the result is
             * canceled and the continuation is never called. A TaskExecutionException whose cause
             * is an Exception is unwrapped to that cause; one with a non-Exception cause is stored
             * itself. Any other Exception becomes the result's exception.
             */
            case 5: {
                if (((Task) target).canceled) {
                    ((TaskContinuation) argument).result.setCanceled();
                    return;
                }
                Object value;
                try {
                    value = ((TaskContinuation) argument).continuation.then((Task) target);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((TaskContinuation) argument).result.setException((Exception) e.getCause());
                        return;
                    }
                    ((TaskContinuation) argument).result.setException(e);
                    return;
                } catch (Exception e) {
                    ((TaskContinuation) argument).result.setException(e);
                    return;
                }
                ((TaskContinuation) argument).result.setResult(value);
                return;
            }
            /**
             * Task-returning continuation. Exceptions are handled as in case 5, but a canceled
             * source is not checked first. A null returned task fails the chain with a
             * NullPointerException. Otherwise the continuation object is registered on the
             * returned task as its success, failure and cancel listener, so the outer result
             * follows that task.
             */
            case 6: {
                TaskContinuation continuation = (TaskContinuation) argument;
                Task nextTask;
                try {
                    nextTask = (Task) continuation.continuation.then((Task) target);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuation.result.setException((Exception) e.getCause());
                        return;
                    }
                    continuation.result.setException(e);
                    return;
                } catch (Exception e) {
                    continuation.result.setException(e);
                    return;
                }
                if (nextTask == null) {
                    continuation.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // All three listeners use the direct executor; the cancel callback goes straight
                // onto listenerQueue, and flushListeners is then called so the queued callbacks
                // are processed.
                DirectExecutor executor = TaskExecutors.DIRECT;
                nextTask.addSuccessListener(executor, continuation);
                nextTask.addFailureListener(executor, continuation);
                TaskCallback canceledCallback = new TaskCallback(executor, (CanceledListener) continuation);
                nextTask.listenerQueue.add(canceledCallback);
                nextTask.flushListeners();
                return;
            }
            /**
             * Cases 7 to 9 deliver one event while holding callback.source as a lock. A null
             * listener means nothing is delivered.
             */
            case 7:
                synchronized (((TaskCallback) argument).source) {
                    CompleteListener listener = (CompleteListener) ((TaskCallback) argument).listener;
                    if (listener != null) {
                        listener.onComplete((Task) target);
                    }
                }
                return;
            case 8:
                synchronized (((TaskCallback) argument).source) {
                    FailureListener listener = (FailureListener) ((TaskCallback) argument).listener;
                    if (listener != null) {
                        // Checks.notNull makes a failure delivery require that the task actually
                        // holds an exception.
                        Exception exception = ((Task) target).getException();
                        Checks.notNull(exception);
                        listener.onFailure(exception);
                    }
                }
                return;
            case 9:
                synchronized (((TaskCallback) argument).source) {
                    StatusListener listener = (StatusListener) ((TaskCallback) argument).listener;
                    if (listener != null) {
                        listener.onResult(((Task) target).getResult());
                    }
                }

                return;
            /**
             * Success continuation: callback.source is applied to the finished task's result. A
             * CancellationException cancels the chain instead of failing it. A
             * TaskExecutionException is unwrapped as in case 5. The returned task is then chained
             * with the same three direct-executor listeners as case 6.
             */
            case 10: {
                TaskCallback callback = (TaskCallback) argument;
                Task nextTask;
                try {
                    nextTask = ((SuccessContinuation) callback.source).then(((Task) target).getResult());
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        callback.onFailure((Exception) e.getCause());
                        return;
                    }
                    callback.onFailure(e);
                    return;
                } catch (CancellationException e) {
                    callback.onCanceled();
                    return;
                } catch (Exception e) {
                    callback.onFailure(e);
                    return;
                }
                DirectExecutor executor = TaskExecutors.DIRECT;
                nextTask.addSuccessListener(executor, callback);
                nextTask.addFailureListener(executor, callback);
                TaskCallback canceledCallback = new TaskCallback(executor, (CanceledListener) callback);
                nextTask.listenerQueue.add(canceledCallback);
                nextTask.flushListeners();
                return;
            }


            /**
             * Runs the Callable and completes the task with its value. Exceptions are stored as
             * they are. Any other Throwable, such as an Error, is wrapped in a RuntimeException so
             * the task always ends up holding an Exception.
             */
            case 11: {
                Task task = (Task) target;
                try {
                    task.setResult(((Callable) argument).call());
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                } catch (Throwable t) {
                    task.setException(new RuntimeException(t));

                    return;
                }
            }
            /**
             * An IllegalStateException from load is sent to np.a(context).b under the given tag
             * and not rethrown; other exceptions propagate.
             */
            case 16: {
                AdContainerView adView = (AdContainerView) target;
                try {
                    adView.adManager.load(((AdRequestWrapper) argument).requestData);
                    return;
                } catch (IllegalStateException e) {
                    np.a(adView.getContext()).b("BaseAdView.loadAd", e);
                    return;
                }
            }
            case 17:
                ((LifecycleCheckCallbacks) target).token = argument;
                return;
            case 18:
                ((Application) target).unregisterActivityLifecycleCallbacks((LifecycleCheckCallbacks) argument);
                return;
            /**
             * Stops the activity by reflection. The three-argument method with a reason is used
             * when it was found; otherwise the two-argument one is used. Exceptions thrown inside
             * the invoked method arrive as InvocationTargetException and are only logged.
             */
            case 19:
                try {
                    Method method = RecreationHelper.stopActivityWithReason;
                    Object token = argument;
                    Object receiver = target;
                    if (method != null) {
                        method.invoke(receiver, new Object[]{token, Boolean.FALSE, "AppCompat recreation"});
                        return;
                    } else {
                        RecreationHelper.stopActivity.invoke(receiver, new Object[]{token, Boolean.FALSE});
                        return;
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException is rethrown only when its class is exactly
                    // RuntimeException and its message starts with "Unable to stop"; every other
                    // RuntimeException is swallowed.
                    if (e.getClass() == RuntimeException.class && e.getMessage() != null && e.getMessage().startsWith("Unable to stop")) {
                        throw e;
                    }
                    return;
                } catch (Throwable t) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", t);
                    return;
                }
            /**
             * Connection result for one client. If the manager no longer holds a holder for this
             * key, the result is dropped. Error code 0 marks the connector connected. Any other
             * code goes to holder.onConnectionFailed.
             */
            case 20: {
                ClientConnector connector = (ClientConnector) argument;
                ApiManager manager = (ApiManager) connector.manager;
                ApiClientHolder holder = (ApiClientHolder) manager.clients.get((ApiKey) connector.apiKey);
                if (holder != null) {
                    ConnectionStatus status = (ConnectionStatus) target;
                    if (status.errorCode == 0) {
                        connector.connected = true;
                        ApiClient client = (ApiClient) connector.client;
                        // With sign-in required, the remote service is requested here only if case
                        // 21 already stored an accessor. Otherwise case 21 requests it once
                        // connected is true, so whichever of the two finishes last makes the call.
                        if (client.requiresSignIn()) {
                            // connected was set true two lines above, so only the accessor check
                            // decides here.
                            if (connector.connected) {
                                AccountAccessor accessor = (AccountAccessor) connector.accountAccessor;
                                if (accessor != null) {
                                    client.getRemoteService(accessor, (Set) connector.scopes);
                                }
                            }
                            return;
                        }
                        try {
                            // Without sign-in, the call uses no accessor and the client's own
                            // scopes. A SecurityException disconnects the client and reports
                            // status 10 to the holder.
                            client.getRemoteService((AccountAccessor) null, client.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            client.disconnect("Failed to get service from broker.");
                            holder.onConnectionFailed(new ConnectionStatus(10), (Exception) null);
                            return;
                        }
                    } else {
                        holder.onConnectionFailed(status, (Exception) null);
                        return;
                    }
                } else {
                    return;
                }
            }
            /**
             * Sign-in response. A non-zero status is reported to the connector. With status 0,
             * resolution must be non-null. A failed resolution status is logged through Log.wtf
             * and reported. Otherwise the binder is turned into an accessor.
             * handler.client.release() runs on every path.
             */
            case 21: {
                SignInResponse response = (SignInResponse) target;
                AccountResolution resolution = response.resolution;
                ConnectionStatus status = response.connectionStatus;
                SignInHandler handler = (SignInHandler) argument;
                if (status.errorCode == 0) {
                    Checks.notNull(resolution);
                    ConnectionStatus resolveStatus = resolution.status;
                    if (resolveStatus.errorCode != 0) {
                        String valueOf = String.valueOf(resolveStatus);
                        Exception exception = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(valueOf), exception);
                        handler.connector.reportFailure(resolveStatus);
                    } else {
                        IBinder accessorBinder = resolution.accessorBinder;
                        AccountAccessor accessor = null;
                        if (accessorBinder != null) {
                            int stubFlag = AccountAccessorStub.STUB_FLAG;
                            // If the binder's local interface is already an AccountAccessor it is
                            // used directly; otherwise calls go through a proxy over the binder.
                            IInterface queryLocalInterface = accessorBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                accessor = (AccountAccessor) queryLocalInterface;
                            } else {
                                accessor = new AccountAccessorProxy(accessorBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                            }
                        }
                        ClientConnector connector = handler.connector;
                        // getClass() throws NullPointerException if handler.connector is null.
                        connector.getClass();
                        // A missing accessor or missing scopes is reported as status 4. Otherwise
                        // both are stored, and getRemoteService runs now only if case 20 has
                        // already marked the connector connected.
                        if (accessor == null || handler.scopes == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            connector.reportFailure(new ConnectionStatus(4));
                        } else {
                            connector.accountAccessor = accessor;
                            connector.scopes = handler.scopes;
                            if (connector.connected) {
                                ((ApiClient) connector.client).getRemoteService(accessor, connector.scopes);
                            }
                        }
                    }
                } else {
                    handler.connector.reportFailure(status);
                }
                handler.client.release();
                return;
            }
            case 22:
                /**
                 * Elapsed time is now minus the start value passed in. For example, a start of
                 * 1000 and an elapsedRealtime of 1250 record 250 under "cld_r".
                 */
                AdServices.instance.clock.getClass();
                b2.w((k80) target, "cld_r", SystemClock.elapsedRealtime() - ((Long) argument).longValue());
                return;
            case 23: {
                n8_2 adFrame = (n8_2) target;
                adFrame.getClass();
                // Unwraps the view from its handle and adds it to the container view held in
                // adFrame.k.
                View view = (View) ObjectUnwrapper.unwrap((WrappedHandle) argument);
                ((AdContainerView) adFrame.k).addView(view);
                return;
            }
            case 24:
                ((OverlayController) ((qs) target).q).activity.getWindow().setBackgroundDrawable((BitmapDrawable) argument);
                return;
            case 25: {
                SettableResult result = (SettableResult) target;
                try {
                    // Any Throwable from getForegroundInfo, including Errors, completes the result
                    // exceptionally instead of escaping.
                    result.set(((Worker) argument).getForegroundInfo());
                    return;
                } catch (Throwable t) {
                    result.setException(t);
                    return;
                }
            }
            /**
             * Loads the "admob" preferences. sharedPreferences and editor are assigned under
             * prefs.lock before any field is read. Each getter uses the field's current value as
             * its default, so a missing key leaves that field unchanged. onPreferencesLoaded runs
             * inside the lock after every field is set. Any Throwable is reported and logged and
             * does not propagate.
             */
            case 26: {
                AdPreferences prefs = (AdPreferences) target;
                Context context = (Context) argument;
                SharedPreferences sharedPreferences = context.getSharedPreferences("admob", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                try {
                    synchronized (prefs.lock) {
                        prefs.sharedPreferences = sharedPreferences;
                        prefs.editor = editor;
                        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                        prefs.useHttps = prefs.sharedPreferences.getBoolean("use_https", prefs.useHttps);
                        prefs.contentUrlOptedOut = prefs.sharedPreferences.getBoolean("content_url_opted_out", prefs.contentUrlOptedOut);
                        prefs.contentUrlHashes = prefs.sharedPreferences.getString("content_url_hashes", prefs.contentUrlHashes);
                        prefs.gadIdless = prefs.sharedPreferences.getBoolean("gad_idless", prefs.gadIdless);
                        prefs.contentVerticalOptedOut = prefs.sharedPreferences.getBoolean("content_vertical_opted_out", prefs.contentVerticalOptedOut);
                        prefs.contentVerticalHashes = prefs.sharedPreferences.getString("content_vertical_hashes", prefs.contentVerticalHashes);
                        prefs.versionCode = prefs.sharedPreferences.getInt("version_code", prefs.versionCode);
                        // When the flag is on and the client has settings disabled, stored
                        // settings are ignored and replaced by an empty string with time 0.
                        if ((Boolean) ah.g.t() && ClientSingletons.instance.clientInfo.settingsDisabled) {
                            prefs.appSettings = new ns("", 0L);
                        } else {
                            String settingsJson = prefs.sharedPreferences.getString("app_settings_json", prefs.appSettings.e);
                            long lastUpdateMs = prefs.sharedPreferences.getLong("app_settings_last_update_ms", prefs.appSettings.f);
                            prefs.appSettings = new ns(settingsJson, lastUpdateMs);
                        }
                        prefs.appLastBackgroundTimeMs = prefs.sharedPreferences.getLong("app_last_background_time_ms", prefs.appLastBackgroundTimeMs);
                        prefs.requestInSessionCount = prefs.sharedPreferences.getInt("request_in_session_count", prefs.requestInSessionCount);
                        prefs.firstAdRequestTimeMs = prefs.sharedPreferences.getLong("first_ad_req_time_ms", prefs.firstAdRequestTimeMs);
                        prefs.neverPoolSlots = prefs.sharedPreferences.getStringSet("never_pool_slots", prefs.neverPoolSlots);
                        prefs.displayCutout = prefs.sharedPreferences.getString("display_cutout", prefs.displayCutout);
                        prefs.appMeasurementNpa = prefs.sharedPreferences.getInt("app_measurement_npa", prefs.appMeasurementNpa);
                        prefs.sdAppMeasureNpa = prefs.sharedPreferences.getInt("sd_app_measure_npa", prefs.sdAppMeasureNpa);
                        prefs.sdAppMeasureNpaTimestamp = prefs.sharedPreferences.getLong("sd_app_measure_npa_ts", prefs.sdAppMeasureNpaTimestamp);
                        prefs.inspectorInfo = prefs.sharedPreferences.getString("inspector_info", prefs.inspectorInfo);
                        prefs.linkedDevice = prefs.sharedPreferences.getBoolean("linked_device", prefs.linkedDevice);
                        prefs.linkedAdUnit = prefs.sharedPreferences.getString("linked_ad_unit", prefs.linkedAdUnit);
                        prefs.inspectorUiStorage = prefs.sharedPreferences.getString("inspector_ui_storage", prefs.inspectorUiStorage);
                        prefs.tcString = prefs.sharedPreferences.getString("IABTCF_TCString", prefs.tcString);
                        prefs.hasConsentForCookies = prefs.sharedPreferences.getInt("gad_has_consent_for_cookies", prefs.hasConsentForCookies);
                        try {
                            // A missing key reads as "{}", giving an empty object. A parse failure
                            // only logs a warning and keeps the previous nativeAdvancedSettings.
                            prefs.nativeAdvancedSettings = new JSONObject(prefs.sharedPreferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e) {
                            AdLog.logWarning("Could not convert native advanced settings to json object", e);
                        }
                        prefs.onPreferencesLoaded();
                    }
                } catch (Throwable t) {
                    AdServices.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", t);
                    InternalLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", t);
                }
                return;
            }
            case 27: {
                // Delivers the typeface only if the request still has a callback.
                FontCallback callback = (FontCallback) ((TypefaceRequest) target).callback;
                if (callback != null) {
                    callback.onFontRetrieved((Typeface) argument);
                    return;
                }
                return;
            }
            case 28:
                ((ResultConsumer) target).accept(argument);
                return;
            /**
             * Default case starts a work item. Nothing happens if its future already holds a
             * Cancellation. Otherwise get() waits for the target result, which throws if that
             * result failed. The worker's startWork future is then linked into workFuture. Any
             * Throwable, including a failure of the awaited result, becomes workFuture's
             * exception.
             */
            default:
                if (!(((WorkRunner) argument).workFuture.value instanceof Cancellation)) {
                    try {
                        ((SettableResult) target).get();
                        WorkLog.get().debug(WorkRunner.TAG, "Starting work for " + ((WorkRunner) argument).workSpec.workerClassName);
                        WorkRunner runner = (WorkRunner) argument;
                        runner.workFuture.setFuture(runner.worker.startWork());
                        return;
                    } catch (Throwable t) {
                        ((WorkRunner) argument).workFuture.setException(t);
                        return;
                    }
                } else {
                    return;
                }
