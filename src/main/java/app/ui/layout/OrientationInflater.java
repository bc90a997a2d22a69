/*
 * Inflates a LayoutSpec into a container for the device's current orientation. Portrait or
 * landscape selects the spec's XML string. When that string is null, the layout id is inflated
 * with the platform LayoutInflater. Otherwise string references in the text are replaced with
 * localized values, and a shared XmlViewInflater matched to this context's p.a.a.b builds the
 * views.
 */
package app.ui.layout;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.resources.Strings;
import app.ui.inflate.CompatViewFactory;
import app.ui.inflate.XmlViewInflater;
import app.ui.layout.LayoutSpec.Orientation;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Inflates a {@link LayoutSpec} based on current screen configuration.
 */
public class OrientationInflater implements ViewRenderer {
  public final Context context;

  public OrientationInflater(Context context) {
    Intrinsics.checkNotNull(context);
    this.context = context;
  }

  public void inflateLayout(LayoutSpec layout, ViewGroup container) {
    Intrinsics.checkNotNull(layout);
    Configuration conf = context.getResources().getConfiguration();
    Orientation orientation;
    // Any other configuration value, such as ORIENTATION_UNDEFINED, throws before anything is
    // inflated.
    switch (conf.orientation) {
      case Configuration.ORIENTATION_PORTRAIT:
        orientation = Orientation.PORT;
        break;
      case Configuration.ORIENTATION_LANDSCAPE:
        orientation = Orientation.LAND;
        break;
      default:
        throw new IllegalStateException(
            "Undefined configuration.orientation: " + conf.orientation);
    }
    String xml = layout.getLayoutFor(orientation);
    Integer id = layout.getLayoutId();
    // The orientation's XML takes precedence. The id is used only when that XML is null, and it
    // must then be non-null.
    if (xml == null) {
      Intrinsics.checkNotNull(id);
      LayoutInflater.from(context).inflate(id, container);
    } else {
      Intrinsics.checkNotNull(xml);
      // Replace string resource references in the XML with their localized values.
      Map<String, Integer> r = new HashMap<>();
      r.put(
          "@string/dynamic_screen_view_subscription_description_tos_default",
          Strings.ds_view_subscription_description_tos_default);
      // The replacement is plain text, so every occurrence of the reference is swapped, including
      // occurrences inside longer attribute values.
      for (String pattern : r.keySet()) {
        int resId = r.get(pattern);
        xml = xml.replace(pattern, context.getString(resId));
      }
      // Made for the current context's inflater; a context seen before gets back the one made for it,
      // as its inflater keeps that factory.
      p.a.a.b contextInflater = p.a.a.b.e(context);
      // Reading the factory already stored in d reuses its XmlViewInflater. Constructing a second
      // one would throw, because c_3 is already set.
      if (XmlViewInflater.instance == null || XmlViewInflater.instance.inflater != contextInflater) {
        XmlViewInflater.instance = contextInflater.d instanceof CompatViewFactory
            ? ((CompatViewFactory) contextInflater.d).xmlInflater
            : new XmlViewInflater(context);
      }
      try {
        XmlViewInflater.instance.inflateXml(xml, container);
      } catch (XmlPullParserException e) {
        Log.e("AppLog", "inflate failed", e);
      }
    }
  }
}
