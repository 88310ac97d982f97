/*
 * Runs the initializer components named in app metadata, each once, with its dependencies first.
 * discoverAndInitialize collects metadata keys whose value matches the androidx_startup string and
 * whose class implements Initializer, then calls initializeClass on each. initializeClass builds a
 * component by reflection and initializes its dependencies recursively. It caches each result in
 * initialized and uses a shared in-progress set to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import tracing.TraceUtils;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    public static volatile AppInitializer instance = null;

    public final HashSet discovered;
    public final Context appContext;
    public final HashMap initialized;


    /**
     * Only the first call uses the context; later calls return the existing instance.
     */
    public static AppInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle appMetaData) {
        Context context = this.appContext;
        String string = context.getString(R.string.androidx_startup);
        if (appMetaData != null) {
            try {
                // This local set tracks classes whose initialization is in progress, and it
                // shadows the discovered field that collects the matching classes.
                HashSet<Class> discovered = new HashSet();
                Iterator<String> iterator = appMetaData.keySet().iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    String next = iterator.next();
                    if (string.equals(appMetaData.getString(next, null))) {
                        // A named class that cannot be loaded aborts the whole pass, wrapped in
                        // InitializationException.
                        Class cls = Class.forName(next);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discovered.add(cls);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initializeClass((Class) it.next(), discovered);
                }
            } catch (ClassNotFoundException e) {
                throw new InitializationException(e);
            }
        }
    }
    public final Object initializeClass(Class cls,HashSet cycleDetector) {
        boolean isEnabled = TraceUtils.isEnabled();
        Object sDependency;
        if (isEnabled) {
            Trace.beginSection(cls.getSimpleName());
        }
        try {
            // A class met again while still in progress means a cycle. With A depending on B and B
            // on A, initializing A adds A, then B, then finds A in the set and throws.
            if (cycleDetector.contains(cls)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", new Object[]{cls.getName()}));
            } else if (!this.initialized.containsKey(cls)) {
                cycleDetector.add(cls);
                try {
                    // The class needs an accessible no-argument constructor; any failure here or
                    // in create is wrapped in InitializationException.
                    Initializer component = (Initializer) cls.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    List dependencies = component.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class next : (List<Class>) dependencies) {
                            if (!this.initialized.containsKey(next)) {
                                initializeClass(next, cycleDetector);
                            }
                        }
                    }
                    sDependency = component.create(this.appContext);
                    // Removed only after create succeeds, so a class that is later started
                    // directly from the discovered loop, or reached by a second path, is not
                    // mistaken for a cycle.
                    cycleDetector.remove(cls);
                    this.initialized.put(cls, sDependency);
                } catch (Throwable exception) {
                    throw new InitializationException(exception);
                }
            } else {
                sDependency = this.initialized.get(cls);
            }
            return sDependency;
        } finally {
            // Runs on every exit path, including thrown exceptions.
            Trace.endSection();
        }
    }
    public AppInitializer(Context context) {
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

}
