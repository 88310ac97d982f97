// Stand-in for AdMob's background executor.
package util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class TaskExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
}
