package app.ui;

import android.app.Dialog;
import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.profileinstaller.ProfileInstallerInitializer;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.ads.ll;
import com.google.android.gms.internal.ads.rl;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import a7.Completer;
import a8.Toaster;
import b8.Tab;
import b8.TabView;
import c2.Callback;
import reflection.support.Intrinsics;
import d0.NotificationBuilder;
import d3.AlbumItem;
import d3.StickerItem;
import e9.ValueFuture;
import g9.StateNames;
import h.HostActivity;
import h.ProfileInstallTask;
import h.ScopedRunner;
import k2.RetryResult;
import l2.Registry;
import l2.RegistryListener;
import l2.RequestTracker;
import l2.Token;
import l3.CommandResult;
import l3.CommandSession;
import l3.ProgressInfo;
import l9.IntentHandler;
import l9.Provider;
import app.task.WorkResult;
import n9.ActivityHolder;
import q2.ListenerCallback;
import r2.ListenerOwner;
import t2.FfmpegCallback;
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
 * Runs one of many unrelated actions, chosen by kind. The target and payload are cast to different
 * types for each kind, so a caller must pair them with the matching kind. A mismatch fails with
 * ClassCastException only when run() executes, not at construction.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Calls every registered listener with the result and false. The whole loop runs while holding
     * registry.lock, so each listener is invoked with that lock held.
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
     * Stores the future at most once. A second call finds value no longer UNSET and throws. The
     * callback is read and cleared inside the same lock that sets the value.
     */
    private final void provideResult() {
        DeferredValue deferred = (DeferredValue)target;
        ValueFuture future = (ValueFuture) payload;
        if (deferred.value == DeferredValue.UNSET) {

            Callback callback;
            synchronized (deferred) {
                callback = deferred.callback;
                deferred.callback = null;
                deferred.value = future;
            }

            // getClass() on a null callback throws NullPointerException, so this line fails when
            // no callback was registered.
            callback.getClass();
            return;
        }

        throw new IllegalStateException("provide() can be called only once.");
    }

    /**
     * While values is still null, the future is queued in pending. Once values exists, the
     * future's result is added directly.
     */
    private final void deliverValue() {
        ValueCollector collector = (ValueCollector) target;
        ValueFuture future = (ValueFuture) payload;
        synchronized (collector) {
            if (collector.values == null) {
                collector.pending.add(future);
            } else {
                collector.values.add(future.get());
            }

        }
    }

    /**
     * Kinds 0 to 19 have their own cases. Any other kind runs the default case.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityHolder holder = (ActivityHolder) target;
                MainActivity activity = (MainActivity) holder.activity;
                // The loading dialog is dismissed before the toast, and only if it exists and is
                // showing.
                if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                    activity.loadingDialog.dismiss();
                }
                Toaster.makeText(activity.loadingText, "Found Unknown issue", 0).show();
                CommandSession session = (CommandSession) payload;
                CommandResult result = (CommandResult) session;
                int state = result.state;
                ll returnCode = result.returnCode;
                String output = result.output;
                Log.d("ContentValues", String.format("Command failed with state %s and rc %s.%s", StateNames.describe(state), returnCode, output));
                return;
            }
            case 1: {
                FfmpegCallback callback = (FfmpegCallback)target;
                MainActivity mainActivity = (MainActivity) callback.activity;
                // Each progress callback moves the dots one step through ".", "..", "..." and "",
                // then wraps back to 0.
                if (mainActivity.spareState == 0) {
                    mainActivity.loadingText.setText(".");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 1) {
                    mainActivity.loadingText.setText("..");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 2) {
                    mainActivity.loadingText.setText("...");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 3) {
                    mainActivity.loadingText.setText("");
                    mainActivity.spareState = 0;
                }
                ProgressInfo info = (ProgressInfo)payload;
                // Both values are divided by 1000 before the ratio is taken, using integer
                // division. Example: time 45500 and lastTimestamp 91000 give 45*100/91 = 49. A
                // lastTimestamp below 1000 makes the divisor 0 and throws ArithmeticException.
                long time = ((info.time / 1000) * 100L) / (MainActivity.lastTimestamp / 1000L);
                mainActivity.percentText.setText(time + "%");
                NotificationBuilder notificationBuilder = mainActivity.notificationBuilder;
                // With max 100 and indeterminate false, the notification shows the same percentage
                // as percentText.
                notificationBuilder.max = 100;
                notificationBuilder.progress = (int) time;
                notificationBuilder.indeterminate = false;
                mainActivity.notificationManager.notify(notificationBuilder.build());
                return;
            }
            case 2: {
                ArrayList cached = StartPage.cachedItems;
                StartPage startPage = (StartPage)target;
                JSONObject jsonObject = (JSONObject) payload;

                // Each object in "stickers" maps album titles to arrays of entries that have a
                // "name". Albums are appended to the static cachedItems, which is not cleared
                // here.
                ArrayList albums = StartPage.cachedItems;
                JSONObject root;
                try {
                    root = new JSONObject(jsonObject.toString());
                    JSONArray stickers = root.getJSONArray("stickers");
                    int i = 0;
                    while (true) {
                        if (!(i < stickers.length())) {
                            break;
                        }
                        JSONObject group = stickers.getJSONObject(i);
                        JSONArray names = group.names();
                        if (names != null) {
                            for (int i2 = 0; i2 < names.length(); i2++) {
                                startPage.pendingText = names.getString(i2);
                                JSONArray entries = group.getJSONArray(names.getString(i2));
                                ArrayList stickerItems = new ArrayList();
                                for (int i3 = 0; i3 < entries.length(); i3++) {
                                    stickerItems.add(new StickerItem(entries.getJSONObject(i3).getString("name")));
                                }
                                albums.add(new AlbumItem(startPage.pendingText, stickerItems));
                            }
                        }

                        i++;
                    }
                    // icons[i] supplies the icon for album i, covering every entry in cachedItems.
                    // If "icons" has fewer entries, getJSONObject throws and the JSONException
                    // skips the dismiss and the launch below.
                    JSONArray icons = root.getJSONArray("icons");
                    for (int i4 = 0; i4 < albums.size(); i4++) {
                        String string = icons.getJSONObject(i4).getString("url");
                        AlbumItem albumItem = (AlbumItem) albums.get(i4);
                        albumItem.iconUrl = string;
                        albums.set(i4, albumItem);
                    }
                    Dialog dialog = startPage.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        startPage.progressDialog.dismiss();
                    }
                    Intent intent = new Intent(startPage, Animations.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ARRAYLIST", startPage.videoItems);
                    intent.putExtra("BUNDLE", bundle);
                    intent.putExtra("name", startPage.textInput.getText().toString());
                    startPage.startActivity(intent);
                    System.gc();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 3: {
                StickerActivity stickerActivity = (StickerActivity) target;
                JSONObject object = (JSONObject) payload;

                try {
                    JSONObject root = new JSONObject(object.toString());
                    // Same parsing as kind 2. Albums are appended to the shared
                    // StartPage.cachedItems, and icons must have at least as many entries as that
                    // list.
                    JSONArray stickersArray = root.getJSONArray("stickers");
                    for (int i = 0; i < stickersArray.length(); i++) {
                        JSONObject actualobj = stickersArray.getJSONObject(i);
                        JSONArray jsonArray2 = actualobj.names();
                        if (jsonArray2 != null) {
                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                stickerActivity.query = jsonArray2.getString(i2);
                                JSONArray entries = actualobj.getJSONArray(jsonArray2.getString(i2));
                                ArrayList stickerItems = new ArrayList();
                                for (int i3 = 0; i3 < entries.length(); i3++) {
                                    stickerItems.add(new StickerItem(entries.getJSONObject(i3).getString("name")));
                                }
                                StartPage.cachedItems.add(new AlbumItem(stickerActivity.query, stickerItems));
                            }
                        }
                    }
                    JSONArray iconarray = root.getJSONArray("icons");
                    for (int j = 0; j < StartPage.cachedItems.size(); j++) {
                        String obstr = iconarray.getJSONObject(j).getString("url");
                        AlbumItem albumItem = (AlbumItem) StartPage.cachedItems.get(j);
                        albumItem.iconUrl = obstr;
                        StartPage.cachedItems.set(j, albumItem);
                    }
                    StickerTabAdapter adapter = new StickerTabAdapter(stickerActivity.l(), stickerActivity.o, StartPage.cachedItems);
                    stickerActivity.viewPager.setAdapter(adapter);
                    for (int k = 0; k < StartPage.cachedItems.size(); k++) {
                        // One tab is built for every album in cachedItems, in list order.
                        View inflate = (LinearLayout) LayoutInflater.from(stickerActivity).inflate(R.layout.tabview_lay, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.title);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                        textView.setText(((AlbumItem) StartPage.cachedItems.get(k)).title);

                        // append a tab with the custom view; the first tab added gets selected
                        TabLayout tabLayout = stickerActivity.tabLayout;
                        Tab tab = tabLayout.e();
                        tab.customView = inflate;
                        tab.updateView();
                        ArrayList tabs = tabLayout.p;
                        boolean empty = tabs.isEmpty();
                        int position = tabs.size();
                        if (tab.parent != tabLayout) {
                            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
                        }
                        tab.position = position;
                        tabs.add(position, tab);
                        int count = tabs.size();
                        int indicatorPosition = -1;
                        for (int next = position + 1; next < count; next++) {
                            if (((Tab) tabs.get(next)).position == tabLayout.o) {
                                indicatorPosition = next;
                            }
                            ((Tab) tabs.get(next)).position = next;
                        }
                        tabLayout.o = indicatorPosition;
                        TabView tabView = tab.view;
                        tabView.setSelected(false);
                        tabView.setActivated(false);
                        int tabIndex = tab.position;
                        // In LayoutParams(-2, -1), -2 is WRAP_CONTENT for the width and -1 is
                        // MATCH_PARENT for the height.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
                        // When Q is 1 and N is 0, the tab gets width 0 and weight 1, so the tabs
                        // share the width by weight. Otherwise each tab wraps its content.
                        if (tabLayout.Q == 1 && tabLayout.N == 0) {
                            params.width = 0;
                            params.weight = 1.0F;
                        } else {
                            params.width = -2;
                            params.weight = 0.0F;
                        }
                        tabLayout.r.addView(tabView, tabIndex, params);
                        if (empty) {
                            TabLayout parent = tab.parent;
                            if (parent == null) {
                                throw new IllegalArgumentException("Tab not attached to a TabLayout");
                            }
                            parent.g(tab);
                        }

                        // A failed icon load is only logged, so the remaining tabs are still
                        // added.
                        try {
                            ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.c(stickerActivity).c(stickerActivity).m(((AlbumItem) StartPage.cachedItems.get(k)).iconUrl).d(s3.k_2.b)).x(imageView);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    System.gc();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed even when parsing failed.
                stickerActivity.progressDialog.dismiss();
                return;
            }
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
            case 6: {
                Runnable task = (Runnable) payload;
                ScopedRunner scopedRunner = (ScopedRunner) this.target;
                
                // release() sits in finally, so it runs even if the task throws.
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
            case 8: {
                SettableFuture future = (SettableFuture)payload;
                RequestTracker requestTracker = (RequestTracker)this.target;
                if (requestTracker.pendingRequest.state instanceof CancelMarker) {
                    future.cancel(true);
                }

                // break has the same effect as return here. The future is cancelled only when the
                // pending request's state is a CancelMarker.
                break;
            }
            case 9: {
                IntentHandler handlerFunction = (IntentHandler)this.target;
                Intent intent = (Intent) this.payload;
                handlerFunction.handle(intent);
                return;
            }
            case 10: {
                Completer completer = (Completer)this.payload;
                Provider provider = (Provider)this.target;
                // An exception from provide() is passed to the future instead of propagating out
                // of run().
                try {
                    completer.complete(provider.provide());
                } catch (Exception exception) {
                    completer.future.setException(exception);
                }
                return;
            }
            case 11: {
                rl this$0 = (rl)target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Token token = (Token) payload;
                Intrinsics.checkNotNullParameter(token, "$token");
                ((TokenSink)this$0.q).submitToken(token, 3);
                return;
            }
            case 12: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer)target;
                profileInstallerInitializer.getClass();
                Handler handler;

                // On API 28 and later the handler comes from q1.f_2.a. Below that, a plain
                // main-looper Handler is used.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = q1.f_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                int delayInMilliseconds = 5000;
                Context context = (Context) payload;
                Random random = new Random();
                // Math.max(1000, 1) is 1000, so the jitter is 0 to 999 ms. The task therefore runs
                // 5000 to 5999 ms after this point.
                int randomDelayInMilliseconds = random.nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 1), delayInMilliseconds + randomDelayInMilliseconds);
                return;
            }
            case 13: {
                List listenersList = (List)target;
                Intrinsics.checkNotNullParameter(listenersList, "$listenersList");
                ListenerOwner this$0 = (ListenerOwner)payload;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Every listener receives the same event, in list order.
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
            case 16: {
                SettableFuture settableFuture = (SettableFuture) payload;
                WorkerHolder workerHolder = (WorkerHolder)target;
                // The foreground-info future is forwarded only while the worker's future is not
                // cancelled. Otherwise the given future is cancelled.
                if (workerHolder.future.state instanceof CancelMarker) {
                    settableFuture.cancel(true);
                } else {
                    settableFuture.setFuture(workerHolder.worker.getForegroundInfoAsync());
                }
                return;
            }
            case 17: {
                ThreadTask threadTask = (ThreadTask)(target);
                // The priority and StrictMode policy are set on the current thread before the
                // payload runs. They are not restored afterwards.
                android.os.Process.setThreadPriority(threadTask.priority);
                StrictMode.ThreadPolicy threadPolicy = threadTask.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) payload).run();
                return;
            }
            case 18: {
                Callable callable = (Callable)target;
                ResultSink sink = (ResultSinkImpl) ((TypedDelegate) payload).target;
                // Either the callable's value or its exception goes to the sink. Nothing is thrown
                // from run().
                try {
                    sink.set(callable.call());
                } catch (Exception e) {
                    sink.setException(e);
                }
                return;
            }
            case 19: {
                JobInfoSchedulerService service = (JobInfoSchedulerService)target;
                JobParameters jobParameters = (JobParameters) payload;
                int value = JobInfoSchedulerService.o;
                // false tells JobScheduler not to reschedule this job.
                service.jobFinished(jobParameters, false);
                return;
            }
            default: {
                ConstraintTrackingWorker worker = (ConstraintTrackingWorker)target;
                WorkResult workResult = (WorkResult) payload;
                Intrinsics.checkNotNullParameter(worker, "this$0");
                Object object = worker.t;
                // Under worker.t: if worker.u is set, the future gets a RetryResult. Otherwise the
                // future follows workResult.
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
        }
    }
}
