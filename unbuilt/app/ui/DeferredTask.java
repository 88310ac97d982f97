// unreached library cases of app/ui/DeferredTask
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.internal.ads.vr;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.Objects;

import activities.ActivityRestarter;
import activities.LifecycleCheckCallbacks;
import compat.ContextServices;
import constraints.ConstraintsChecker;
import constraintwatch.ConstraintWatcher;
import app.task.TaskDispatcher;
import coroutines.TaskJob;
import drag.DragHelper;
import files.FileBuffers;
import fonts.FontResult;
import futures.ActionRunnable;
import futures.PendingResult;
import holders.ValueTriple;
import host.HostAction;
import inputicons.DropdownIconToggle;
import inputicons.IconToggle;
import menus.MenuCallback;
import menus.MenuEntry;
import prefs.PreferenceQueue;
import runtime.EmojiMetadata;
import runtime.ServiceRequest;
import sheets.StateSettler;
import sync.SyncGuard;
import tasks.TaskExecutor;
import text.StringUtil;
import tracking.TrackingWorkerTags;
import transport.GuardedScheduler;
import typefaces.TypefaceBuilder;
import work.BaseWorker;
import work.FailureResult;
import work.RetryResult;
import work.WorkLogger;
import workfuture.CancelledMarker;
import workimpl.WorkManagerCore;
import workspec.Spec;
import workspec.SpecDao;
import workspec.Trackers;
            /**
             * Runs the stored runnable at most once: it is cleared after running, so a second
             * dispatch of this case finds null and does nothing.
             */
            case 2: {
                androidx.activity.k_2 p = (androidx.activity.k_2) this.payload;
                Runnable runnable = p.p;
                if (runnable != null) { runnable.run(); p.p = null; }
                break;
            }
            case 3: {
                HostAction.perform((HostAction) this.payload);
                break;
            }
            case 4: {
                // Loads the emoji font, builds metadata and reports it to the callback held in
                // p.v. Every read of p.v happens under the lock p.r.
                androidx.emoji2.text.s_2 p = (androidx.emoji2.text.s_2) this.payload;
                synchronized (p.r) {
                    // A null callback at the start means no fetch is made, and p.b() is not called
                    // either.
                    if (p.v == null) return;
                }
                try {
                    FontResult font = p.d();
                    int resultCode = font.resultCode;
                    // A result code of 2 only enters and leaves the lock with no effect; any
                    // nonzero code, 2 included, then fails through the throw below.
                    if (resultCode == 2) {
                        synchronized (p.r) {
                        }
                    }
                    if (resultCode != 0) {
                        // This exception is caught by the outer catch, which hands it to the
                        // callback's failure method instead of letting it escape.
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }

                    EmojiMetadata metadata;
                    try {
                        // The two trace sections nest. The inner finally closes the metadata
                        // section and the outer one closes the typeface section, so begin and end
                        // stay paired even when creation throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = p.o;
                        FontResult[] fonts = {font};
                        Typeface create = TypefaceBuilder.impl.createFromFonts(context, fonts, 0);
                        MappedByteBuffer buffer = FileBuffers.map(p.o, font.uri);

                        // A missing buffer or typeface is turned into an exception, so the failure
                        // callback is taken instead of the success one.
                        if (buffer == null || create == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(create, com.bumptech.glide.f_2.o(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }

                    // The callback is read again under the lock instead of reusing the one seen at
                    // the start; if it is null by now the metadata is dropped, but p.b() still
                    // runs.
                    synchronized (p.r) {
                        com.bumptech.glide.e_2 callback = p.v;
                        if (callback != null) {
                            callback.p(metadata);
                        }
                    }
                    p.b();
                } catch (Throwable th) {
                    synchronized (p.r) {
                        com.bumptech.glide.e_2 callback = p.v;
                        if (callback != null) {
                            callback.o(th);
                        }
                    }
                    p.b();
                }
                break;
            }
            case 5: {
                // When p.p is zero, p.q is set and ON_PAUSE is sent. ON_STOP needs p.o at zero and
                // p.q set, whether p.q was set in this pass or an earlier one, and it then marks
                // p.r.
                androidx.lifecycle.d0_2 p = (androidx.lifecycle.d0_2) this.payload;
                if (p.p == 0) {
                    p.q = true;
                    p.t.d(androidx.lifecycle.l_2.ON_PAUSE);
                }
                if (p.o == 0 && p.q) {
                    p.t.d(androidx.lifecycle.l_2.ON_STOP);
                    p.r = true;
                }
                break;
            }
            case 6: {
                ((IconToggle) this.payload).setActive(true);
                break;
            }
            case 7: {
                DropdownIconToggle p = (DropdownIconToggle) this.payload;
                // The toggle's active state and popupShowing both mirror whether the dropdown
                // popup is shown at this moment.
                boolean isShowing = p.autoComplete.isPopupShowing();
                p.setActive(isShowing);
                p.popupShowing = isShowing;
                break;
            }
            case 8: {
                ((TextInputLayout) this.payload).r.requestLayout();
                break;
            }
            case 9: {
                ((com.google.android.material.timepicker.e_2) this.payload).f();
                break;
            }
            case 10: {
                // Restarts the activity unless it is already finishing. API 28 and up call
                // recreate directly; lower levels try ActivityRestarter's reflected members first.
                Activity p = (Activity) this.payload;
                if (!p.isFinishing()) {
                    int sdk = Build.VERSION.SDK_INT;
                    if (sdk >= 28) {
                        p.recreate();
                    } else {
                        // API 26 and 27 relaunch through the activity thread directly
                        boolean relaunchDirectly = sdk == 26 || sdk == 27;
                        Method relaunchMethod = ActivityRestarter.relaunchMethod;
                        // The labeled block lets a null token or activity thread break out to the
                        // plain recreate at the end. Entry needs the relaunch method only on API
                        // 26 and 27, and at least one of the two stop methods on every level.
                        attempt:
                        if ((!relaunchDirectly || relaunchMethod != null)
                                && (ActivityRestarter.fallbackStopMethod != null || ActivityRestarter.stopMethod != null)) {
                            try {
                                Object token = ActivityRestarter.tokenField.get(p);
                                if (token == null) break attempt;
                                Object activityThread = ActivityRestarter.mainThreadField.get(p);
                                if (activityThread == null) break attempt;
                                Application application = p.getApplication();
                                // The callbacks are registered before the restart. The finally
                                // posts an ActionRunnable carrying the application and the
                                // callbacks, so that post happens whether the relaunch succeeds or
                                // throws.
                                LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(p);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = ActivityRestarter.mainHandler;
                                handler.post(new ActionRunnable(callbacks, 17, token));
                                try {
                                    if (relaunchDirectly) {
                                        // The arguments must match the reflected method's
                                        // parameters; a mismatch throws, and the catch below then
                                        // falls through to a plain recreate.
                                        relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false);
                                    } else {
                                        p.recreate();
                                    }
                                } finally {
                                    handler.post(new ActionRunnable(application, 18, callbacks));
                                }
                                // This unlabeled break leaves the whole switch and skips the
                                // recreate below; only breaks labeled attempt land on that
                                // recreate.
                                break;
                            } catch (Throwable e) {
                                // fall back to a plain recreate below
                            }
                        }
                        // Reached when the reflective members are missing, when the token or
                        // activity thread is null, or when any reflective step threw.
                        p.recreate();
                    }
                }
                break;
            }
            case 11: {
                // Cancels p.s when the future p.t already holds the cancellation marker; otherwise
                // nothing happens.
                CoroutineWorker p = (CoroutineWorker) this.payload;
                if (p.t.value instanceof CancelledMarker) {
                    p.s.cancel(null);
                }
                break;
            }
            case 12: {
                ((CarouselLayoutManager) this.payload).o0();
                break;
            }
            case 13: {
                // Writes the whole queue as one preference string, with each entry followed by the
                // separator. For example, entries a and b with separator "," are stored as "a,b,",
                // including the trailing separator, and an empty queue stores an empty string. The
                // queue's lock is held while it is read and written.
                PreferenceQueue p = (PreferenceQueue) this.payload;
                synchronized ((ArrayDeque) p.queue) {
                    SharedPreferences.Editor edit = ((SharedPreferences) p.preferences).edit();
                    String str = (String) p.queueKey;
                    StringBuilder sb = new StringBuilder();
                    for (String str2 : (ArrayDeque<String>) p.queue) {
                        sb.append(str2);
                        sb.append((String) p.separator);
                    }
                    // commit writes synchronously, so the value is stored before this case
                    // returns.
                    edit.putString(str, sb.toString()).commit();
                }
                break;
            }
            case 14: {
                // Logs a timeout warning, then completes the request's pending result with null.
                ServiceRequest p = (ServiceRequest) this.payload;
                Log.w("FirebaseMessaging",
                        "Service took too long to process intent: " + p.intent.getAction() + " finishing.");
                p.completion.setResult(null);
                break;
            }
            case 15: {
                View p = (View) this.payload;
                // Requests the soft keyboard for this view; flag 1 is
                // InputMethodManager.SHOW_IMPLICIT.
                ContextServices.getService(p.getContext(), InputMethodManager.class).showSoftInput(p, 1);
                break;
            }
            case 16: {
                // Unpacks the triple as callback, menu entry and navigation view. With no
                // callback, nothing is selected; otherwise the selection call is made with true as
                // its last argument.
                ValueTriple p = (ValueTriple) this.payload;
                MenuCallback callback = (MenuCallback) p.first;
                if (callback != null) {
                    callback.onItemSelected((MenuEntry) p.second, (NavigationView) p.third, true);
                }
                break;
            }
            case 17: {
                GuardedScheduler p = (GuardedScheduler) this.payload;
                // Wraps the scheduler in a QueuedTask of kind 17 and runs it through the
                // scheduler's own guard.
                QueuedTask task = new QueuedTask(p, 17);
                ((SyncGuard) p.guard).runGuarded(task);
                break;
            }
            case 18: {
                // Resolves the delegate worker by class name from the input data, checks its
                // constraints and starts it only when they are met. Each failure sets p1.v to a
                // FailureResult and ends the case. Nothing runs if p1.v already holds the
                // cancellation marker.
                ConstraintTrackingWorker p1 = (ConstraintTrackingWorker) this.payload;
                if (!(p1.v.value instanceof CancelledMarker)) {
                    String className = p1.getInputData().getString("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                    WorkLogger logger = WorkLogger.get();
                    // An absent or empty class name is logged at error level; a factory that
                    // returns no worker is logged at debug level below. Both cases end in failure.
                    if (className == null || className.length() == 0) {
                        logger.error(TrackingWorkerTags.TAG, "No worker to delegate to.");
                        p1.v.set(new FailureResult());
                        break;
                    } else {
                        p1.w = p1.getWorkerFactory().createWorker(p1.getApplicationContext(), className, p1.s);
                        if (p1.w == null) {
                            logger.debug(TrackingWorkerTags.TAG, "No worker to delegate to.");
                            p1.v.set(new FailureResult());
                            break;
                        } else {
                            WorkManagerCore workManager = WorkManagerCore.getInstance(p1.getApplicationContext());
                            SpecDao specDao = workManager.database.specDao();
                            String uuid = p1.getId().toString();
                            // The spec is looked up by this worker's id string, and a missing spec
                            // fails without starting the delegate.
                            Spec spec = specDao.getSpec(uuid);
                            if (spec == null) {
                                p1.v.set(new FailureResult());
                                break;
                            } else {
                                Trackers trackers = workManager.trackers;
                                ConstraintsChecker checker = new ConstraintsChecker(trackers);
                                TaskDispatcher dispatcher = (TaskDispatcher) ((vr) workManager.taskExecutor).p;
                                // The constraint listener starts before the check. The kind-19
                                // task added to p1.v cancels that job once p1.v completes,
                                // whatever the outcome.
                                TaskJob job = ConstraintWatcher.listen(checker, spec, dispatcher, p1);
                                p1.v.addListener(new DeferredTask(job, 19), new TaskExecutor(5));
                                // Unmet constraints request a retry instead of a failure, and the
                                // delegate is never started.
                                if (!checker.allConstraintsMet(spec)) {
                                    logger.debug(TrackingWorkerTags.TAG, "Constraints not met for delegate " + className + ". Requesting retry.");
                                    p1.v.set(new RetryResult());
                                    break;
                                } else {
                                    logger.debug(TrackingWorkerTags.TAG, "Constraints met for delegate " + className);
                                    try {
                                        BaseWorker delegate = p1.w;
                                        Objects.requireNonNull(delegate);
                                        PendingResult startWork = delegate.startWork();
                                        // The delegate's pending result is handled by a
                                        // DispatchRunnable on the background executor; this path
                                        // leaves p1.v unset for now.
                                        startWork.addListener(new DispatchRunnable(p1, 20, startWork), p1.getBackgroundExecutor());
                                        break;
                                    } catch (Throwable e) {
                                        // The stack trace is logged only when the logger's minimum
                                        // level is at most 3, which is Log.DEBUG. Under the lock
                                        // p1.t, the flag p1.u then picks retry when set and
                                        // failure when clear.
                                        String tag = TrackingWorkerTags.TAG;
                                        String message = StringUtil.concat("Delegated worker ", className, " threw exception in startWork.");
                                        if (logger.minLevel <= 3) {
                                            Log.d(tag, message, e);
                                        }
                                        synchronized (p1.t) {
                                            if (p1.u) {
                                                logger.debug(tag, "Constraints were unmet, Retrying.");
                                                p1.v.set(new RetryResult());
                                            } else {
                                                p1.v.set(new FailureResult());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
            case 19: {
                // Cancels the constraint job that case 18 starts and registers here as a listener
                // on the worker's result.
                TaskJob job = (TaskJob) this.payload;
                job.cancel(null);
                break;
            }
            default: {
                // Clears pending before anything else. While the drag helper still reports
                // settling, settle is called again with the same target. Otherwise, if the
                // behavior's v is 2, the target state is applied through w. A null drag helper
                // skips straight to that check.
                StateSettler p = (StateSettler) this.payload;
                p.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) p.behavior;
                DragHelper dragHelper = sideSheetBehavior.w;
                if (dragHelper != null && dragHelper.continueSettling()) {
                    p.settle(p.targetState);
                    break;
                } else if (sideSheetBehavior.v == 2) {
                    sideSheetBehavior.w(p.targetState);
                    break;
                }
                break;
            }
