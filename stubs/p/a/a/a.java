package p.a.a;

/**
 * Stand-in (with p.a.a.b) for the LayoutInflater copy the app inflates uncompiled layout XML with,
 * which can't be had: the view creator a factory is handed, for it to fall back on. The callers
 * (app.ui.inflate.CompatViewFactory) call no member of it.
 */
public interface a {
}
