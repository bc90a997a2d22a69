package app.wallpaper.setter;

import android.content.Context;

import app.bitmap.BitmapLoader;
import app.di.ServiceLocator;
import app.wallpaper.evvinia.EvviNiaRepository;

import g.e.b.e.x.w;

import m.a0.e;
import m.x.c.i_2;
import m.x.c.k_2;
import m.x.c.p_2;

/**Lazily resolved dependencies of the wallpaper setter
 */
public final class WallpaperDependencies {
	/**
	 * Each dependency is fetched from ServiceLocator through its provider on first access, not
	 * when this object is built.
	 */
	public final m.d context = w.G0(ContextProvider.INSTANCE);
	public final m.d bitmapDecoder = w.G0(BitmapDecoderProvider.INSTANCE);
	public final m.d localDataProvider = w.G0(LocalDataProviderFactory.INSTANCE);


	public WallpaperDependencies(){


	}

	/**
	 * Stateless, so one shared INSTANCE is enough; invoke asks ServiceLocator again on every call.
	 */
	public static final class ContextProvider extends i_2 implements m.x.b.a<Context> {
		public static final ContextProvider INSTANCE = new ContextProvider();

		public ContextProvider() {
			super(0);
		};

		@Override
		public Context invoke() {
			return ServiceLocator.INSTANCE.getContext();
		}
	}

	/**
	 * Same pattern as ContextProvider, for the bitmap loader.
	 */
	public static final class BitmapDecoderProvider extends i_2 implements m.x.b.a<BitmapLoader> {
		public static final BitmapDecoderProvider INSTANCE = new BitmapDecoderProvider();

		public BitmapDecoderProvider() {
			super(0);
		}

		@Override
		public BitmapLoader invoke() {
			return ServiceLocator.INSTANCE.getBitmapDecoder();
		}
	}

	/**
	 * Same pattern as ContextProvider, for the static wallpaper repository.
	 */
	public static final class LocalDataProviderFactory extends i_2 implements m.x.b.a<EvviNiaRepository> {
		public static final LocalDataProviderFactory INSTANCE = new LocalDataProviderFactory();
		public LocalDataProviderFactory() {
			super(0);
		}

		@Override
		public EvviNiaRepository invoke() {
			return ServiceLocator.INSTANCE.getEvviNiaRepository();
		}
	}

	// Kotlin property references of the lazily delegated properties
	public static final e[] propertyReferences;

	static {
		// Entries are indexed in declaration order: context 0, bitmapDecoder 1, the repository 2.
		e[] properties = new e[3];
		k_2 contextProperty = new k_2(p_2.a(WallpaperDependencies.class),
				"context", "getContext()Landroid/content/Context;");
		p_2.b(contextProperty);
		properties[0] = contextProperty;
		k_2 bitmapDecoderProperty = new k_2(p_2.a(WallpaperDependencies.class),
				"bitmapDecoder", "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
		p_2.b(bitmapDecoderProperty);
		properties[1] = bitmapDecoderProperty;
		k_2 localDataProviderProperty = new k_2(p_2.a(WallpaperDependencies.class),
				"evviNiaLocalDataProvider", "getEvviNiaLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/static_wallpaper/EvviNiaLocalDataProvider;");
		p_2.b(localDataProviderProperty);
		properties[2] = localDataProviderProperty;
		propertyReferences = properties;
	}
}
