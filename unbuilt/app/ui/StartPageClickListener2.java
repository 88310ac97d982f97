// library code inlined in app/ui/StartPageClickListener2: DrawerLayout.openDrawer(int) (case 0) and Play Core's completeUpdate() (case 3)
import android.util.Log;
import appupdate.UpdateService;
import appupdate.UpdateTask;
import common.TaskHelper;
import errors.UpdateException;
import playcore.PlayLogger;
import playcore.ServiceClient;
import tasks.TaskSource;
                /**
                 * 8388611 is Gravity.START, so this opens the drawer on the start edge; a layout
                 * without such a drawer throws instead of ignoring the call.
                 */
                View drawerView = drawerLayout.findDrawerWithGravity(8388611);
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView);
                    return;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
                }
                    /**
                     * A missing service client takes the error branch with code -9: the error is
                     * logged and a task failed with that code is created, and no work is posted.
                     */
                    String packageName = manager.context.getPackageName();
                    UpdateService service = manager.service;
                    ServiceClient appUpdateService = service.client;
                    if (appUpdateService == null) {
                        Object[] args = {-9};
                        PlayLogger logger = UpdateService.logger;
                        // Level 6 is Log.ERROR; the check means the message is formatted only when
                        // the PlayCore tag allows error output.
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                        }
                        TaskHelper.forException(new UpdateException(-9));
                    } else {
                        Object[] args2 = {packageName};
                        PlayLogger logger2 = UpdateService.logger;
                        logger2.info("completeUpdate(%s)", args2);
                        // Both tasks share one TaskSource; the mode-1 task carries the package
                        // name and is wrapped by the mode-2 task, which is posted to the client's
                        // handler so the work runs on that handler's thread.
                        TaskSource taskSource = new TaskSource();
                        UpdateTask completeTask = new UpdateTask(service, taskSource, taskSource, packageName, 1);
                        UpdateTask postedTask = new UpdateTask(appUpdateService, taskSource, taskSource, completeTask, 2);
                        appUpdateService.getHandler().post(postedTask);
                    }
