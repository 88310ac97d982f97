// unreached library cases of app/ui/DispatchRunnable
import android.app.job.JobParameters;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.rl;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import a7.Completer;
import c2.Callback;
import reflection.support.Intrinsics;
import e9.ValueFuture;
import h.HostActivity;
import h.ProfileInstallTask;
import h.ScopedRunner;
import k2.RetryResult;
import l2.Registry;
import l2.RegistryListener;
import l2.RequestTracker;
import l2.Token;
import l9.IntentHandler;
import l9.Provider;
import app.task.WorkResult;
import q2.ListenerCallback;
import r2.ListenerOwner;
import t2.ResultHolder;
import t2.TokenSink;
import app.navigation.TypedDelegate;
import t8.DeferredValue;
import t8.ValueCollector;
import u.ResultSink;
import u2.WorkerHolder;
import u8.ResultSinkImpl;
import u8.ThreadTask;
import v2.CancelMarker;
import v2.SettableFuture;
import x2.LogTags;
    /**
     * Calls every listener registered on the target registry with the payload result and false,
     * holding the registry's lock for the whole loop, so any code that also synchronizes on that
     * lock waits until all listeners have been called.
     */
    private final void notifyListeners() {
        Registry registry = (Registry)target;
        ResultHolder result = (ResultHolder) payload;
        synchronized (registry.lock) {
            for (RegistryListener listener : (ArrayList<RegistryListener>) registry.listeners) {
                listener.accept(result, false);
            }
        }
    }

    /**
     * Stores the payload future into the deferred target only while its value still equals the
     * UNSET marker; a second call finds the value already set and throws IllegalStateException.
     */
    private final void provideResult() {
        DeferredValue deferred = (DeferredValue)target;
        ValueFuture future = (ValueFuture) payload;
        if (deferred.value == DeferredValue.UNSET) {

            Callback callback;
            // Taking and clearing the callback in the same synchronized block as the value write
            // makes those steps one unit for any other code that locks the same deferred object.
            synchronized (deferred) {
                callback = deferred.callback;
                deferred.callback = null;
                deferred.value = future;
            }

            // getClass() on the taken callback throws NullPointerException when no callback had
            // been stored before provide ran.
            callback.getClass();
            return;
        }

        throw new IllegalStateException("provide() can be called only once.");
    }

    /**
     * Gives the payload future to the collector: while its values list is still null the future is
     * queued in pending, and once the list exists the future's result is appended directly, with
     * the check and the add done under the collector's monitor.
     */
    private final void deliverValue() {
        ValueCollector collector = (ValueCollector) target;
        ValueFuture future = (ValueFuture) payload;
        synchronized (collector) {
            if (collector.values == null) {
                collector.pending.add(future);
            } else {
                // get() can block until the future completes, and it does so while the collector's
                // monitor is held.
                collector.values.add(future.get());
            }

        }
    }

            /**
             * Builds a lifecycle observer from the payload dispatcher and the host activity and
             * registers it on the activity's lifecycle.
             */
            case 4: {
                HostActivity activity = (HostActivity) this.target;
                androidx.activity.d0_2 dispatcher = (androidx.activity.d0_2) this.payload;
                int i = androidx.activity.o_2.E;
                androidx.activity.h_2 observer = new androidx.activity.h_2(dispatcher, activity);
                activity.lifecycle.addObserver(observer);
                return;
            }
            case 5:
                ((f0.b_2) this.target).i((Typeface) this.payload);
                return;
            /**
             * The finally block releases the scoped runner whether the payload task returns
             * normally or throws.
             */
            case 6: {
                Runnable task = (Runnable) payload;
                ScopedRunner scopedRunner = (ScopedRunner) this.target;
                
                try {
                    task.run();
                } finally {
                    scopedRunner.release();
                }
                return;
            }
            case 7:
                notifyListeners();
                return;
            /**
             * When the tracker's pending request state is a CancelMarker, the payload future is
             * cancelled with interruption allowed; in every other state it is left untouched.
             */
            case 8: {
                SettableFuture future = (SettableFuture)payload;
                RequestTracker requestTracker = (RequestTracker)this.target;
                if (requestTracker.pendingRequest.state instanceof CancelMarker) {
                    future.cancel(true);
                }

                break;
            }
            case 9: {
                IntentHandler handlerFunction = (IntentHandler)this.target;
                Intent intent = (Intent) this.payload;
                handlerFunction.handle(intent);
                return;
            }
            /**
             * Completes the completer with the provider's value; any Exception from provide() or
             * complete() is set on the completer's future instead of leaving the runnable.
             */
            case 10: {
                Completer completer = (Completer)this.payload;
                Provider provider = (Provider)this.target;
                try {
                    completer.complete(provider.provide());
                } catch (Exception exception) {
                    completer.future.setException(exception);
                }
                return;
            }
            /**
             * Checks both captured values for null, then passes the token together with the
             * argument 3 to submitToken on the target's sink.
             */
            case 11: {
                rl this$0 = (rl)target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Token token = (Token) payload;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((TokenSink)this$0.q).submitToken(token, 3);
                return;
            }
            /**
             * Posts a profile install task to the main looper after a delay; on API 28 and above
             * the handler is built through a helper call, below that with the plain Handler
             * constructor.
             */
            case 12: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer)target;
                profileInstallerInitializer.getClass();
                Handler handler;

                if (Build.VERSION.SDK_INT >= 28) {
                    handler = q1.f_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                int delayInMilliseconds = 5000;
                Context context = (Context) payload;
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so nextInt returns 0 to 999 and the task runs between
                // 5000 and 5999 ms after posting, for example 5000 + 412 = 5412 ms.
                int randomDelayInMilliseconds = random.nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 1), delayInMilliseconds + randomDelayInMilliseconds);
                return;
            }
            /**
             * Hands the owner's current event to each listener in the captured list, in list
             * order.
             */
            case 13: {
                List listenersList = (List)target;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                ListenerOwner this$0 = (ListenerOwner)payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                for (ListenerCallback listener : (List<ListenerCallback>) listenersList) {
                    listener.onEvent(this$0.event);
                }
                return;
            }

            case 14:
                provideResult();
                return;
            case 15:
                deliverValue();
                return;
            /**
             * Mirrors the worker holder's future: if it is cancelled, the payload future is
             * cancelled too, otherwise the payload future is set to follow the worker's
             * foreground-info future.
             */
            case 16: {
                SettableFuture settableFuture = (SettableFuture) payload;
                WorkerHolder workerHolder = (WorkerHolder)target;
                if (workerHolder.future.state instanceof CancelMarker) {
                    settableFuture.cancel(true);
                } else {
                    settableFuture.setFuture(workerHolder.worker.getForegroundInfoAsync());
                }
                return;
            }
            /**
             * Applies the task's thread priority and, when it is not null, its StrictMode thread
             * policy to the current thread before the payload runnable runs, so the runnable
             * executes under those settings.
             */
            case 17: {
                ThreadTask threadTask = (ThreadTask)(target);
                android.os.Process.setThreadPriority(threadTask.priority);
                StrictMode.ThreadPolicy threadPolicy = threadTask.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            }
            /**
             * Calls the callable and puts either its result or the Exception it throws into the
             * sink taken from the payload delegate.
             */
            case 18: {
                Callable callable = (Callable)target;
                ResultSink sink = (ResultSinkImpl) ((TypedDelegate) payload).target;
                try {
                    sink.set(callable.call());
                } catch (Exception e) {
                    sink.setException(e);
                }
                return;
            }
            /**
             * Passes false as needsReschedule to jobFinished, so JobScheduler treats the payload
             * job as done and does not schedule it again.
             */
            case 19: {
                JobInfoSchedulerService service = (JobInfoSchedulerService)target;
                JobParameters jobParameters = (JobParameters) payload;
                int value = JobInfoSchedulerService.o;
                service.jobFinished(jobParameters, false);
                return;
            }
            /**
             * Locks on the worker's t object; when its u flag is true, the future in v is
             * completed with a new RetryResult, otherwise v is set to follow the payload work
             * result.
             */
            default: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker)target;
                WorkResult workResult = (WorkResult) payload;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Object object = worker.t;
                synchronized (object) {
                    if (worker.u) {
                        SettableFuture future = worker.v;
                        Intrinsics.checkNotNullExpressionValue(future, "future");
                        String externalTag = LogTags.TAG;
                        RetryResult retryResult = new RetryResult();
                        future.set(retryResult);
                    } else {
                        worker.v.setFuture(workResult);
                    }

                    break;
                }
            }
