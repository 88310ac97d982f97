// unreached library cases of app/navigation/TypedDelegate
import android.app.Service;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.internal.ads.ac0;
import com.google.android.gms.internal.ads.in;
import com.google.android.gms.internal.ads.wd;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.EnumMap;
import java.util.List;

import model.ModelLoader;
import model.ModelLoaderFactory;
import model.Registry;
import model.ObjectPool;
import model.ResourceUriLoader;
import model.StreamLoader;

import stream.ImageDecoder;

import cache.BitmapPool;

import measurement.ParseTable;
import measurement.Category;
import measurement.Status;
import measurement.Analytics;
import measurement.Host;
import measurement.Logging;
import measurement.Tracker;
import measurement.ReleaseListener;

import load.Options;
import load.ResourceEncoder;

import util.Kind;

        implements OnItemSelectedListener, ModelLoaderFactory, ResourceEncoder, ReleaseListener {
  /** Builds a delegate holding the statuses read from the given string. */
  public static TypedDelegate parse(String string) {
    // Format is the version char '1' followed by one status code per Category in enum order, as
    // toString writes it. With three categories, that is "1" plus three code chars.
    EnumMap<Category, Status> consents = new EnumMap<>(Category.class);
    Status status;
    // ensure the string is at least the expected length
    if (string.length() >= Category.values().length + 1) {
      int position = 1;
      char value;
      // A string not starting with '1' is ignored and yields a delegate with no statuses set.
      if (string.charAt(0) == '1') { // version
        for (Category category : Category.values()) {
          value = string.charAt(position++);
          status = Status.UNSET;
          // A code char that matches no Status gives UNSET rather than failing.
          for (Status consent : Status.values()) {
            if (consent.code == value) {
              status = consent;
              break;
            }
          }
          consents.put(category, status);
        }
        return new TypedDelegate(consents);
      }
    }
    // if the string is invalid or too short return the default delegate
    return new TypedDelegate(5);
  }

  /**
   * Sets the status of the category from a numeric code.
   *
   * @param category the Category to be evaluated
   * @param code the code to map; codes without a mapping give UNSET
   */
  public void setStatusFromCode(Category category, int code) {
    Status status = Status.UNSET;
    switch (code) {
      // Both 0 and -20 map to API, and any code not listed leaves UNSET.
      case 30:
        status = Status.INITIALIZATION;
        break;
      case 0:
      case -20:
        status = Status.API;
        break;
      case -10:
        status = Status.MANIFEST;
        break;
      case -30:
        status = Status.TCF;
        break;
    }
    ((EnumMap<Category, Status>) target).put(category, status);
  }

  public TypedDelegate(EnumMap<Category, Status> consents) {
    kind = 5;
    // The map is copied into a new one, so later changes to the argument do not reach this
    // delegate.
    target = new EnumMap<Category, Status>(Category.class);
    ((EnumMap<Category, Status>) target).putAll(consents);
  }

  public TypedDelegate(final int konst) {
    kind = konst;
    // Kind 5 gets an empty status map, 9 a BitmapPool and any other kind an ObjectPool. Kinds
    // needing other targets must use the two-argument constructor.
    switch (konst) {
      case 5:
        target = new EnumMap<>(Category.class);
        break;
        
	 case 9:
		 target = new BitmapPool(2);
		 break;
		 
      default:
        target = new ObjectPool(7);
        break;
    }
  }

  /** Sets the status of the category. */
  public void setStatus(Category category, Status status) {
    ((EnumMap<Category, Status>) target).put(category, status);
  }

  @Override
  public String toString() {
    switch (kind) {
      case 5:
        StringBuilder serialized = new StringBuilder("1");
        Status consent;
        for (Category category : Category.values()) {
          consent = ((EnumMap<Category, Status>) target).get(category);
          // Categories never set are written as UNSET, so the result always has one char per
          // category after the leading '1', which parse reads back.
          consent = (consent != null) ? consent : Status.UNSET;
          serialized.append(consent.code);
        }
        return serialized.toString();

      default:
        return super.toString();
    }
  }

  // region Common
  /** Writes data to the file. */
  @Override
  public boolean writeStreamToFile(Object data, File file, Options options) {
    // The caller keeps the input stream: it is read to its end but never closed here.
    InputStream stream = (InputStream) data;
    final Class<byte[]> type = byte[].class;
    ac0 pool = (ac0) target;

    // h is called with this buffer in finally, so that call runs whether writing succeeds or
    // fails.
    byte[] buffer = (byte[]) pool.d(65536, type);

    boolean succeeded = false;
    OutputStream fos = null; // declared outside the try to allow catch/finally
    try {
      fos = new FileOutputStream(file);
      // read the stream filling the buffer and write to the file
      int read;
      while ((read = stream.read(buffer)) != -1) {
        fos.write(buffer, 0, read);
      }
      fos.close(); // close the stream
      // Clearing fos stops finally from closing the stream a second time.
      fos = null; // ensure outer finally close not attempted
      succeeded = true; // success
    } catch (IOException e) {
      // On IOException, false is returned and the file may be left partly written.
      if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
      }
    } finally {
      // close the stream if writing did not finish
      if (fos != null) {
        try {
          fos.close();
        } catch (IOException e) {
          // ignored
        }
      }
      pool.h(buffer);
    }
    return succeeded;
  }

  // endregion

  /** Schedules the event, or only logs a message when the app id is empty. */
  @Override
  public void logEvent(String str, final String str2, final Bundle bundle) {
    // With a null or empty app id, the event is dropped, and an error is logged only when a host
    // exists.
    if (TextUtils.isEmpty(str)) {
      Host host = ((Analytics) target).host;
      if (host != null) {
        Logging logging = host.logging;
        Host.ensureInitialized(logging);
        logging.error.f(str2, "AppId not known when logging event");
        return;
      }
      return;
    }
    ((Analytics) target).scheduler().execute(new wd(this, str, str2, bundle, 15, false));
  }

  // region Logger
  /** Logs the message at the given priority with its arguments. */
  public void logMessage(
      final int priority,
      final String pattern,
      final List args,
      boolean crashlyticsEnabled,
      boolean analyticsEnabled) {
    final int androidLogPriority = Kind.fromCode(priority);
    in log;
    // For error and warning, crashlyticsEnabled wins first. Otherwise analyticsEnabled false picks
    // the local logger, and the plain one is used if neither applies.
    switch (ParseTable.mapping[androidLogPriority]) {
      case 1:
        log = ((Tracker) target).getLogging().debug;
        break;
      case 2:
        if (crashlyticsEnabled) {
          log = ((Tracker) target).getLogging().serviceError;
        } else if (!analyticsEnabled) {
          log = ((Tracker) target).getLogging().localError;
        } else {
          log = ((Tracker) target).getLogging().error;
        }
        break;
      case 3:
        if (crashlyticsEnabled) {
          log = ((Tracker) target).getLogging().serviceWarning;
        } else if (!analyticsEnabled) {
          log = ((Tracker) target).getLogging().localWarning;
        } else {
          log = ((Tracker) target).getLogging().warning;
        }
        break;
      case 4:
        log = ((Tracker) target).getLogging().verbose;
        break;
      default:
        log = ((Tracker) target).getLogging().info;
        break;
    }
    log(log, pattern, args);
  }

  /**
   * Logs a message with up to three arguments; the call used depends on the number of objects,
   * and with any other number only the pattern is logged.
   *
   * @param pattern message to log
   * @param objs list of the objects to be logged
   */
  private static void log(final in log, final String pattern, final List objs) {
    // With zero or more than three arguments, only the pattern is logged and the arguments are
    // dropped.
    switch (objs.size()) {
      case 1:
        log.f(objs.get(0), pattern);
        break;
      case 2:
        log.e(objs.get(0), objs.get(1), pattern);
        break;
      case 3:
        log.h(pattern, objs.get(0), objs.get(1), objs.get(2));
        break;
      default:
        log.g(pattern);
        break;
    }
  }
  // endregion


  public Logging getLogger() {
    // target must be the Service this delegate was created with. ensureInitialized runs before the
    // logger is returned.
    Logging logger = Host.getInstance((Service) target, null, null).logging;
    Host.ensureInitialized(logger);
    return logger;
  }

  @Override
  public ModelLoader buildModelLoader(Registry multiFactory) {
	  // Kind 2 expects an ObjectPool, 3 Resources and any other kind a BitmapPool. Kind 3 needs
	  // the two-argument constructor, because the int one never stores Resources.
	  switch (kind) {
      case 2:
        			final ObjectPool pool = (ObjectPool) target;
        			return new StreamLoader(pool, 1);

      case 3:
        			final ModelLoader uriLoader =
            				multiFactory.get(Uri.class, AssetFileDescriptor.class);
        			final Resources resources = (Resources) target;
        			return new ResourceUriLoader(resources, uriLoader);

      default:
        return new ImageDecoder((BitmapPool) target);
    }
	  
  }
