/*
 * Holds three dependencies of the wallpaper setter, the context, bitmap loader and EvviNia
 * repository, as Kotlin lazy values. Each is fetched from ServiceLocator by a singleton Function0
 * the first time its getValue is called and is then cached, so building this object touches no
 * service. The static block records matching Kotlin property references in the same order as the
 * fields.
 */
package app.wallpaper.setter;

import android.content.Context;

import app.bitmap.BitmapLoader;
import app.di.ServiceLocator;
import app.wallpaper.evvinia.EvviNiaRepository;

import kotlin.LazyKt;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

/**Lazily resolved dependencies of the wallpaper setter
 */
public final class WallpaperDependencies {
	public final kotlin.Lazy context = LazyKt.lazy(ContextProvider.INSTANCE);
	public final kotlin.Lazy bitmapDecoder = LazyKt.lazy(BitmapDecoderProvider.INSTANCE);
	/**
	 * Typed as the EvviNiaRepository interface, so callers see only its four operations.
	 */
	public final kotlin.Lazy localDataProvider = LazyKt.lazy(LocalDataProviderFactory.INSTANCE);


	/**
	 * Empty because the field initializers already create the lazy holders.
	 */
	public WallpaperDependencies(){


	}

	/**
	 * Stateless, so one shared instance serves every WallpaperDependencies object.
	 */
	public static final class ContextProvider extends Lambda<Context> implements kotlin.jvm.functions.Function0<Context> {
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
	 * Like ContextProvider, this is kept as one stateless shared instance.
	 */
	public static final class BitmapDecoderProvider extends Lambda<BitmapLoader> implements kotlin.jvm.functions.Function0<BitmapLoader> {
		public static final BitmapDecoderProvider INSTANCE = new BitmapDecoderProvider();

		public BitmapDecoderProvider() {
			super(0);
		}

		@Override
		public BitmapLoader invoke() {
			return ServiceLocator.INSTANCE.getBitmapDecoder();
		}
	}

	public static final class LocalDataProviderFactory extends Lambda<EvviNiaRepository> implements kotlin.jvm.functions.Function0<EvviNiaRepository> {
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
	public static final KProperty[] propertyReferences;

	static {
		// Index 0 is the context, 1 the bitmap decoder and 2 the local data provider, matching the
		// declaration order of the lazy fields above.
		KProperty[] properties = new KProperty[3];
		PropertyReference1Impl contextProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperDependencies.class),
				"context", "getContext()Landroid/content/Context;");
		Reflection.property1(contextProperty);
		properties[0] = contextProperty;
		PropertyReference1Impl bitmapDecoderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperDependencies.class),
				"bitmapDecoder", "getBitmapDecoder()Lcom/ralvalor/android/sdk/bitmap/BitmapDecoder;");
		Reflection.property1(bitmapDecoderProperty);
		properties[1] = bitmapDecoderProperty;
		PropertyReference1Impl localDataProviderProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WallpaperDependencies.class),
				"evviNiaLocalDataProvider", "getEvviNiaLocalDataProvider()Lcom/ralvalor/android/apps/wallpaper/static_wallpaper/EvviNiaLocalDataProvider;");
		Reflection.property1(localDataProviderProperty);
		properties[2] = localDataProviderProperty;
		propertyReferences = properties;
	}
}
