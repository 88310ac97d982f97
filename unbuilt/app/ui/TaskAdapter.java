// unreached library cases of app/ui/TaskAdapter
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Trace;
import com.google.firebase.FirebaseCommonRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
public final class TaskAdapter implements q5.b_2, k8.d_2, a7.d_2, a7.a_2, t8.c_2, y4.b_2, x4.g_2 {
    @Override
    public Object j(t2.i container) {
        switch (mode) {
            case 4: {
                Context context = (Context) container.a(Context.class);
                // o picks the value. 12 is target SDK, 13 is min SDK, and 14 is device form
                // factor. Any other value falls through to the installer package name.
                switch (((c2.n_2) argument).o) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        return new n9.a_2((String) source, applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "");
                    case 13: {
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        int sdkInt = Build.VERSION.SDK_INT;
                        // ApplicationInfo.minSdkVersion exists only from API 24. Older devices get
                        // an empty string.
                        return new n9.a_2((String) source, applicationInfo != null && sdkInt >= 24 ? String.valueOf(applicationInfo.minSdkVersion) : "");
                    }
                    case 14: {
                        int sdkInt = Build.VERSION.SDK_INT;

                        PackageManager packageManager = context.getPackageManager();
                        // The first matching feature wins, in this order: television, watch,
                        // automotive, then embedded. The embedded check runs only on API 26 and
                        // up.
                        String string = packageManager.hasSystemFeature("android.hardware.type.television") ? "tv"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                                : sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                                : ""; // else ""
                        return new n9.a_2((String) source, string);
                    }
                }
                String packageName = context.getPackageName();
                String installerPackageName = context.getPackageManager().getInstallerPackageName(packageName);
                // When no installer is recorded, the name is null and an empty string is sent.
                String string = installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : "";
                return new n9.a_2((String) source, string);
            }
            default: {
                String sectionName = (String) source;
                t8.a_2 task = (t8.a_2) argument;

                try {
                    // endSection sits in finally, so the section closes even when j throws.
                    Trace.beginSection(sectionName);
                    return task.f.j(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }

    @Override
    public Object apply(Object listEventHandler) {
        SQLiteDatabase listEventDbAdapter = (SQLiteDatabase) listEventHandler;
        final x4.i eventStore = (x4.i) source;
        final x4.a_2 config = eventStore.r;
        int limit = config.b;
        q4.i transportContext = (q4.i) argument;
        // Events for the requested context come first, up to the limit. Other priorities then fill
        // the remaining space.
        final ArrayList arrayList = eventStore.h(listEventDbAdapter, transportContext, limit);

        for (n4.d_2 priority : n4.d_2.values()) {
            // The priority already fetched above is skipped.
            if (priority != transportContext.c) {
                int pageSize = config.b;
                int size = arrayList.size();
                // e.g. with a limit of 100 and 70 events found, up to 30 more come from the next
                // priority. At 0 the loop stops.
                int remaining = pageSize - size;
                if (remaining <= 0) {
                    break;
                }

                final o6.f_2 contextBuilder = q4.i.a();
                contextBuilder.C(transportContext.a);
                if (priority == null) {
                    throw new NullPointerException("Null priority");
                }
                contextBuilder.r = priority;
                contextBuilder.q = transportContext.b;
                final q4.i otherContext = contextBuilder.g();
                arrayList.addAll(eventStore.h(listEventDbAdapter, otherContext, remaining));
            }
        }

        final HashMap hashMap = new HashMap();
        // Builds a clause such as "event_id IN (3,7,9)", with commas between ids only.
        final StringBuilder sb = new StringBuilder("event_id IN (");
        for (int index = 0; index < arrayList.size(); index++) {
            sb.append(((x4.b_2) arrayList.get(index)).a);
            if (index < arrayList.size() - 1) {
                sb.append(',');
            }
        }
        sb.append(')');
        final String selection = sb.toString();

        // Metadata rows are grouped into one set per event id.
        final Cursor query = listEventDbAdapter.query("event_metadata", new String[]{"event_id", "name", "value"}, selection, null, null, null, null);
        try {
            final Cursor cursor = query;
            while (cursor.moveToNext()) {
                final long eventId = cursor.getLong(0);
                Set metadataSet = (Set) hashMap.get(eventId);
                if (metadataSet == null) {
                    metadataSet = new HashSet();
                    hashMap.put(eventId, metadataSet);
                }
                metadataSet.add(new x4.h_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // The cursor closes even when reading a row throws.
            query.close();
        }
        final ListIterator listIterator = arrayList.listIterator();
        while (listIterator.hasNext()) {
            final x4.b_2 persistedEvent = (x4.b_2) listIterator.next();
            // Events without metadata stay in the list unchanged.
            if (!hashMap.containsKey(persistedEvent.a)) {
                continue;
            }

            final e6.f_2 eventBuilder = persistedEvent.c.c();
            final long eventId = persistedEvent.a;
            for (final x4.h_2 metadata : (Set<x4.h_2>) hashMap.get(eventId)) {
                eventBuilder.a(metadata.a, metadata.b);
            }
            final x4.b_2 updatedEvent = new x4.b_2(eventId, persistedEvent.b, eventBuilder.c());
            // Replaced in place, so the list keeps its order.
            listIterator.set(updatedEvent);
        }
        return arrayList;
    }

    @Override
    public Object a() {
        switch (mode) {
            case 6: {
                final x4.i eventStore = (x4.i) ((w4.i) source).c;
                final Iterable iterable = (Iterable) argument;
                // An empty id list issues no DELETE.
                if (iterable.iterator().hasNext()) {
                    final String statement = "DELETE FROM events WHERE _id in " + x4.i.m(iterable);
                    eventStore.a().compileStatement(statement).execute();
                }
                return null;
            }
            default: {
                w4.i uploader = (w4.i) source;
                for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) argument).entrySet()) {
                    // Counts are stored as Integer and widened to long for the call.
                    final long value = ((Integer) entry.getValue()).intValue();
                    final t4.c_2 reason = t4.c_2.INVALID_PAYLOD;
                    final String key = (String) entry.getKey();
                    ((x4.i) uploader.i).j(value, reason, key);
                }
                return null;
            }
        }
    }

    @Override
    public Object i(a7.p_2 task) {
        l9.i deduplicator = (l9.i) source;
        final String key = (String) argument;
        // The key is removed under the deduplicator's lock. The same task is returned.
        synchronized (deduplicator) {
            ((t.b_2) deduplicator.b).remove(key);
            return task;
        }
    }

    @Override
    public void n(a7.p_2 task) {
        ((l9.f_2) source).a((Intent) argument);
    }

