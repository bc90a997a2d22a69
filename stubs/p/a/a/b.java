package p.a.a;

import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.View;
import android.view.ViewGroup;

import app.layout.params.AttributeHandler;
import app.layout.params.HandlerRegistry;
import app.view.attr.AttributeBinder;
import app.view.attr.AttributeBinders;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for a copy of android.view.LayoutInflater that inflates layout XML read at run time
 * (not compiled by aapt), which can't be had. Written from its callers (app.ui.inflate.XmlViewInflater,
 * CompatViewFactory): only the members they use. Views are created by tag (factories first, then
 * the class named by the tag, android.widget./webkit./app./view. for bare names) with no
 * AttributeSet, since the framework reads attributes only from compiled XML; each attribute is then
 * applied through the binders of app.view.attr.AttributeBinders, and layout params through the
 * handlers of app.layout.params.HandlerRegistry. Attribute names are given to both as
 * "android:name" (android namespace) or "app:name" (any other namespace).
 */
public class b {

  private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app.", "android.view."};
  private static final Map<Context, b> INFLATERS = new WeakHashMap<>();

  /** Stack trace given to inflation errors (LayoutInflater.EMPTY_STACK_TRACE). */
  public static final StackTraceElement[] k = new StackTraceElement[0];

  /** Constructor arguments; slot 0 holds the context views are being created with. */
  public final Object[] a_5 = new Object[2];
  /** The context this inflater was obtained for. */
  public final Context b;
  /** Whether a factory has been set. */
  public boolean c_3;
  /** The factory. */
  public b_2 d;
  /** The factory with parent view. */
  public a e;
  /** Makes layout params for a child of a parent from the child's attributes. */
  public final ParamsFactory h = new ParamsFactory();

  private final p.a.a.a creator = new p.a.a.a() {
  };

  protected b(Context context) {
    this.b = context;
  }

  /** The inflater of this context (LayoutInflater.from). */
  public static b e(Context context) {
    // LayoutInflater.from asks the context for its system service; here one inflater is cached per
    // context in a WeakHashMap instead.
    synchronized (INFLATERS) {
      b inflater = INFLATERS.get(context);
      if (inflater == null) {
        inflater = new b(context);
        INFLATERS.put(context, inflater);
      }
      return inflater;
    }
  }

  /** Creates the view of a tag and applies its attributes (createViewFromTag). */
  public View c(View parent, String name, Context context, AttributeSet attrs) {
    View view = null;
    if (e != null) {
      view = e.a(parent, name, context, attrs, creator);
    } else if (d != null) {
      view = d.b(name, context, attrs, creator);
    }
    if (view == null) {
      // Unlike LayoutInflater.createViewFromTag, there is no private factory, android:theme does
      // not wrap the context, and a <view class=...> tag is not resolved through its class
      // attribute.
      view = createView(name, context);
    }
    for (int i = 0; i < attrs.getAttributeCount(); i++) {
      String attr = qualifiedName(attrs, i);
      String value = attrs.getAttributeValue(i);
      for (AttributeBinder binder : AttributeBinders.binders) {
        if (binder.accepts(view) && binder.applyAttribute(view, attr, value)) {
          break;
        }
      }
    }
    return view;
  }

  /** Inflates the children of parent up to its end tag (rInflate). */
  public void f(XmlPullParser parser, View parent, Context context, AttributeSet attrs,
      boolean finishInflate) throws XmlPullParserException, java.io.IOException {
    int depth = parser.getDepth();
    int type;
    while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
        && type != XmlPullParser.END_DOCUMENT) {
      if (type != XmlPullParser.START_TAG) {
        continue;
      }
      String name = parser.getName();
      // LayoutInflater.rInflate expands <include> and rejects only a nested <merge>. Here both
      // throw, and <requestFocus> and <tag> get no special handling, so they fail as unknown view
      // tags.
      if ("merge".equals(name) || "include".equals(name)) {
        throw new InflateException("<" + name + " /> is not supported here");
      }
      View view = c(parent, name, context, attrs);
      ViewGroup viewGroup = (ViewGroup) parent;
      ViewGroup.LayoutParams params = h.b(viewGroup, attrs);
      f(parser, view, view.getContext(), attrs, true);
      viewGroup.addView(view, params);
    }
    if (finishInflate) {
      invoke(View.class, "onFinishInflate", parent);
    }
  }

  private static View createView(String name, Context context) {
    String[] candidates = name.indexOf('.') >= 0 ? new String[] {name} : PREFIXES;
    for (String candidate : candidates) {
      String className = name.indexOf('.') >= 0 ? name : candidate + name;
      try {
        Class<? extends View> viewClass = Class.forName(className, false, b.class.getClassLoader())
            .asSubclass(View.class);
        Constructor<? extends View> constructor =
            viewClass.getConstructor(Context.class, AttributeSet.class);
        return constructor.newInstance(context, null);
      } catch (ClassNotFoundException ignored) {
        // next prefix
      } catch (ReflectiveOperationException e) {
        throw new InflateException("Error inflating class " + className, e);
      }
    }
    throw new InflateException("Unknown view tag " + name);
  }

  private static String qualifiedName(AttributeSet attrs, int index) {
    String name = attrs.getAttributeName(index);
    String namespace = attrs.getAttributeNamespace(index);
    if (namespace == null || namespace.isEmpty()) {
      return name;
    }
    return (ANDROID_NS.equals(namespace) ? "android:" : "app:") + name;
  }

  private static Object invoke(Class<?> owner, String method, Object target) {
    try {
      Method m = owner.getDeclaredMethod(method);
      m.setAccessible(true);
      return m.invoke(target);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new InflateException(cause);
    } catch (ReflectiveOperationException e) {
      throw new InflateException(e);
    }
  }

  /** A factory creating the view of a tag, or null to leave it to the inflater (LayoutInflater.Factory). */
  public interface b_2 {
    View b(String name, Context context, AttributeSet attrs, p.a.a.a creator);
  }

  /** A factory that is also given the parent view (LayoutInflater.Factory2). */
  public interface a extends b_2 {
    View a(View parent, String name, Context context, AttributeSet attrs, p.a.a.a creator);
  }

  /** Two factories asked in turn: the new one first, then the one set before. */
  public static class c implements a {
    private final b_2 factory;
    private final a factory2;
    private final b_2 previous;
    private final a previous2;

    public c(b_2 factory, a factory2, b_2 previous, a previous2) {
      this.factory = factory;
      this.factory2 = factory2;
      this.previous = previous;
      this.previous2 = previous2;
    }

    @Override
    public View b(String name, Context context, AttributeSet attrs, p.a.a.a creator) {
      View view = factory.b(name, context, attrs, creator);
      return view != null ? view : previous.b(name, context, attrs, creator);
    }

    @Override
    public View a(View parent, String name, Context context, AttributeSet attrs, p.a.a.a creator) {
      View view = factory2 != null ? factory2.a(parent, name, context, attrs, creator)
          : factory.b(name, context, attrs, creator);
      if (view != null) {
        return view;
      }
      return previous2 != null ? previous2.a(parent, name, context, attrs, creator)
          : previous.b(name, context, attrs, creator);
    }
  }

  /** Layout params from a parent's default params and the child's layout attributes. */
  public static class ParamsFactory {
    public ViewGroup.LayoutParams b(ViewGroup parent, AttributeSet attrs) {
      // LayoutInflater takes child params from parent.generateLayoutParams(attrs), which reads the
      // layout_ attributes itself. Here the params start as the parent's defaults and change only
      // where a registered handler accepts an attribute.
      ViewGroup.LayoutParams params =
          (ViewGroup.LayoutParams) invoke(ViewGroup.class, "generateDefaultLayoutParams", parent);
      for (int i = 0; i < attrs.getAttributeCount(); i++) {
        String attr = qualifiedName(attrs, i);
        String value = attrs.getAttributeValue(i);
        for (AttributeHandler handler : HandlerRegistry.handlers) {
          if (handler.supports(params)
              && handler.applyAttribute(parent.getContext(), params, attr, value)) {
            break;
          }
        }
      }
      return params;
    }
  }
}
