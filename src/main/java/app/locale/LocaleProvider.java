/*
 * Builds a language-country tag from the device configuration and caches it in localeTag, so later
 * calls return the same string without re-reading the configuration.
 */
package app.locale;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Locale provider.
 */
public class LocaleProvider implements LocaleSource {

    public final Context context;
    public String localeTag;

    public LocaleProvider(Context context) {
        Intrinsics.checkNotNull(context);
        this.context = context;
    }


    public String getLocaleTag() {
        if (this.localeTag == null) {
            Configuration deviceConfig = context.getResources().getConfiguration();

            Locale preferredLocale;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                LocaleList locales = deviceConfig.getLocales();
                // From Android N on, the first entry of the locale list is used, and an empty list
                // falls back to the single legacy locale field.
                preferredLocale = locales.isEmpty() ? deviceConfig.locale : locales.get(0);
            } else {
                preferredLocale = deviceConfig.locale;
            }

            // English in the United States gives "en-US"; a locale with no country gives "en-".
            localeTag = preferredLocale.getLanguage() + "-" + preferredLocale.getCountry();
        }

        return this.localeTag;
    }
}
