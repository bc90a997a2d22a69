/*
 * Parses a layout supplied as an XML string and builds its views through the p.a.a.b object
 * returned by p.a.a.b.e for a context. The constructor has to run before inflateXml: it installs a
 * CompatViewFactory on that object, which lets ImageView and TextView tags with certain compat
 * attributes become AppCompat views. inflateXml moves to the first start tag, creates the root
 * view, has f build the children, and attaches the root to the container when one is given. A
 * second construction for the same object throws, because c_3 is already true.
 */
package app.ui.inflate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import java.io.ByteArrayInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * XML inflater for views, based on {@link p.a.a.b}.
 */
public class XmlViewInflater {
  /**
   * Assigned by OrientationInflater, which replaces it when the current context's p.a.a.b differs
   * from this one's; nothing in this class assigns it.
   */
  public static XmlViewInflater instance;

  public final p.a.a.b inflater;

  public XmlViewInflater(Context context) {
    inflater = p.a.a.b.e(context);
    final CompatViewFactory factory = new CompatViewFactory(this);
    // Install the factory, chaining it with any factory already present.
    if (inflater.c_3) {
      throw new IllegalStateException("A factory has already been set on this LayoutInflater");
    }
    inflater.c_3 = true;
    // With no existing d, the new factory goes into both d and e; otherwise the current d, the
    // previous e and the new factory are combined in a p.a.a.b.c that then fills both fields.
    p.a.a.b.b_2 current = inflater.d;
    if (current == null) {
      inflater.e = factory;
      inflater.d = factory;
    } else {
      inflater.d = inflater.e = new p.a.a.b.c(factory, factory, current, inflater.e);
    }
  }

  public final void inflateXml(final String xml, ViewGroup container)
      throws XmlPullParserException {
    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
    // Namespace awareness makes attribute names arrive without prefixes, which the name checks in
    // CompatViewFactory depend on.
    factory.setNamespaceAware(true);
    XmlPullParser parser = factory.newPullParser();
    parser.setInput(new ByteArrayInputStream(xml.getBytes()), "UTF-8");
    p.a.a.b layoutInflater = inflater;
    // The lock on a_5 is held for the whole build. Slot 0 is swapped to the inflater's context
    // here, and in finally it is restored and slot 1 is cleared, so this happens even when
    // inflation throws.
    synchronized (layoutInflater.a_5) {
      Context inflaterContext = layoutInflater.b;
      AttributeSet attrs = Xml.asAttributeSet(parser);
      Context lastContext = (Context) layoutInflater.a_5[0];
      layoutInflater.a_5[0] = inflaterContext;
      try {
        int type;
        // Skips events until the first start tag. An empty or text-only string reaches
        // END_DOCUMENT first and throws InflateException.
        do {
          type = parser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
          throw new InflateException(parser.getPositionDescription()
              + ": No start tag found!");
        }
        String name = parser.getName();
        System.out.println("**************************");
        System.out.println("Creating root view: " + name);
        System.out.println("**************************");
        // A merge root has no view of its own, so a non-null container is required and is handed
        // to f as the parent, with false as the last argument.
        if ("merge".equals(name)) {
          if (container == null) {
            throw new InflateException(
                "<merge /> can be used only with a valid ViewGroup root and attachToRoot=true");
          }
          layoutInflater.f(parser, container, inflaterContext, attrs, false);
        } else {
          // Without a container the root and its children are still built, but nothing attaches
          // them.
          View root = layoutInflater.c(container, name, inflaterContext, attrs);
          ViewGroup.LayoutParams params = null;
          if (container != null) {
            System.out.println("Creating params from root: " + container);
            // Layout params are created only when a container exists, and addView applies them
            // after all children are built.
            params = layoutInflater.h.b(container, attrs);
          }
          System.out.println("-----> start inflating children");
          // Children get the root's own context, which can differ from inflaterContext.
          layoutInflater.f(parser, root, root.getContext(), attrs, true);
          System.out.println("-----> done inflating children");
          if (container != null) {
            container.addView(root, params);
          }
        }
      } catch (XmlPullParserException e) {
        // Both catches rethrow as the unchecked InflateException with its stack trace set to
        // p.a.a.b.k. The generic branch also prefixes the parser position to the message.
        InflateException error = new InflateException(e.getMessage(), e);
        error.setStackTrace(p.a.a.b.k);
        throw error;
      } catch (Exception e) {
        InflateException error = new InflateException(parser.getPositionDescription() + ": "
            + e.getMessage(), e);
        error.setStackTrace(p.a.a.b.k);
        throw error;
      } finally {
        layoutInflater.a_5[0] = lastContext;
        layoutInflater.a_5[1] = null;
      }
    }
  }
}
