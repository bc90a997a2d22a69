/*
 * Wires the tracking stack for an app. From a BaseConfig it builds the event config, HTTP client,
 * AppsFlyer session, event API, persisted repository, main-thread dispatcher and EventLogger.
 * AppsFlyer is started before its UID is read. Two interceptors then add "apps_flyer_id" and
 * "vendor_id", both required by EventData, to every event. The NetworkChecker holds this tracker
 * so the dispatcher can reach the config through it.
 */
package event.tracking;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.appsflyer.AppsFlyerLib;

import event.config.BaseConfig;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

public class EventTracker {

  public final EventConfig config;
  public final OkHttpClient client;
  public final String appsFlyerUid;
  /**
   * Always null when the constructor checks it, so the constructor derives it from the device
   * maker and model.
   */
  public String vendorId;

  public EventLogger eventLogger;
  public EventDispatcher dispatcher;

  public EventTracker(BaseConfig baseConfig) {
    final OkHttpClient httpClient = new OkHttpClient();
    Intrinsics.checkNotNull(baseConfig);
    Intrinsics.checkNotNull(httpClient);
    this.config = new EventConfig(baseConfig);
    this.client = httpClient;

    Application application = baseConfig.application;
    String customerUserId = baseConfig.customerUserId;

    String afDevKey = getDevKey(application);

    // Init AppsFlyer with the dev key.
    ConversionListener conversionListener = new ConversionListener();
    AppsFlyerLib appsflyer = AppsFlyerLib.getInstance();
    appsflyer.init(afDevKey, conversionListener, application);
    appsflyer.setCustomerUserId(customerUserId);
    appsflyer.start(application);
    // Read after start. It becomes the required "apps_flyer_id" on every event.
    appsFlyerUid = appsflyer.getAppsFlyerUID(application);

    EventApi eventApi = new OkHttpEventApi(client, config);
    SharedPreferences prefs =
        config.context.getSharedPreferences("mwm_publishing_sdk_event", Context.MODE_PRIVATE);
    // App-private preferences file; at most 300 offline events are kept.
    EventRepository eventRepository = new EventRepositoryImpl(prefs, 300);
    Looper mainLooper = Looper.getMainLooper();
    Handler mainHandler = new Handler(mainLooper);
    EventDispatcherImpl dispatcherImpl =
        new EventDispatcherImpl(
            eventApi,
            eventRepository,
            new MainThreadInfo(mainLooper.getThread(), mainHandler),
            new NetworkChecker(this, config.context));
    dispatcher = dispatcherImpl;
    eventLogger = new EventLogger(baseConfig.application, dispatcherImpl);
    // Adds the AppsFlyer UID as "apps_flyer_id"; a null UID throws here, in the interceptor's
    // constructor.
    StaticParamInterceptor advertisingIdInterceptor =
        new StaticParamInterceptor("apps_flyer_id", appsFlyerUid);

    dispatcherImpl.addInterceptor(advertisingIdInterceptor);

    // Vendor id
    if (vendorId == null) {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      // Avoids repeating the maker, with a case-sensitive check. For example, "Google" with
      // "Google Pixel" gives "GOOGLE PIXEL", while "samsung" with "SM-G991B" gives "SAMSUNG -
      // SM-G991B".
      if (model.startsWith(manufacturer)) {
        vendorId = model.toUpperCase();
      } else {
        vendorId = (manufacturer + " - " + model).toUpperCase();
      }
    }
    // Static interceptors are set for all event builders.
    EventInterceptor vendorIdInterceptor = new StaticParamInterceptor("vendor_id", vendorId);
    dispatcherImpl.addInterceptor(vendorIdInterceptor);
  }

  /**
   * Builds the AppsFlyer dev key by Base64-decoding a stored string and XOR-ing each decoded byte
   * with the bytes of a fixed string, cycling through them by index modulo their length. The
   * result has as many bytes as the decoded data.
   */
  private static String getDevKey(Application application) {
    Intrinsics.checkNotNull(application);
    byte[] key = "650b17dc-3eff-465f-8168-ba8a4e4df567".getBytes();
    byte[] result;
    try {
      byte[] obfuscationKey = Base64.decode("UFMEC2RwLgpFYhQNXnxxREYRVHBnew==",
          Base64.DEFAULT);
      result = new byte[obfuscationKey.length];
      for (int i = 0; i < obfuscationKey.length; i++) {
        result[i] = (byte) (obfuscationKey[i] ^ key[i % key.length]);
      }
    } catch (IllegalArgumentException e) {
      // Malformed Base64 is rethrown unchecked and aborts the tracker's construction.
      throw new RuntimeException(e);
    }
    String devKey = new String(result);
    return devKey;
  }
}
