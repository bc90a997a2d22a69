package app.expression;

import app.patch.manifest.PatchManifestHolder;
import kotlin.jvm.internal.Intrinsics;
import ids.SeenIds;
import sku.SkuLookup;

/**
 * Holds the lookups and the callback used to resolve products.
 */
public class Container implements Marker {

    /**
     * The default resolver; {@link #activeResolver} starts out as this one.
     */
    public final Resolver resolver = new ResolverImpl(this);

    public final SeenIds layout;
    public final SkuLookup theme;
    public final Callback listener;
    /**
     * The default resolver receives this container before theme is assigned; it reads theme only
     * when called. Reassigning this field leaves the resolver field unchanged.
     */
    public Resolver activeResolver = resolver;

    public Container(SeenIds layout, SkuLookup theme, PatchManifestHolder manifest, Callback listener) {
        Intrinsics.checkNotNull(layout);
        Intrinsics.checkNotNull(theme);
        Intrinsics.checkNotNull(manifest);
        Intrinsics.checkNotNull(listener);
        this.layout = layout;
        this.theme = theme;
        this.listener = listener;
    }

    /**
     * The contract for those interested in responding to a container.
     */
    public interface Callback {
    }
}
