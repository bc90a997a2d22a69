/*
 * Every callback, for success and failure alike, returns without acting, so AppsFlyer conversion
 * and attribution data are dropped on arrival and nothing is kept between calls.
 */
package event.tracking;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;

/**
 * The conversion listener EventTracker hands to AppsFlyer's init: the tracker reads no conversion
 * data, so every callback is left empty.
 */
public class ConversionListener implements AppsFlyerConversionListener {

  @Override
  public void onConversionDataSuccess(Map<String, Object> conversionData) {}

  @Override
  public void onConversionDataFail(String error) {}

  @Override
  public void onAppOpenAttribution(Map<String, String> attributionData) {}

  @Override
  public void onAttributionFailure(String error) {}
}
