// unreached library cases of app/ui/ConstantReader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

            /**
             * Reads the static int a of AlarmManagerSchedulerBroadcastReceiver into a local
             * constant.
             */
            default:

                final int constant = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
