package app.filter;

import android.content.Context;

import app.resources.Strings;
import kotlin.jvm.internal.Intrinsics;

/**
 * The property keys describing the current user.
 */
public class UserStrings {

    /**
     * The key used in property filters to check if the current user has registered.
     */
    public final String registeredText;

    /**
     * The key used in property filters to check if the current user has validated its account.
     */
    public final String validatedText;

    /**
     * The key used in property filters to check if the current user is premium.
     */
    public final String premiumText;


    public UserStrings(Context context) {

        Intrinsics.checkNotNull(context);
        // Keys are read once from the context's string resources, so they follow its configuration
        // at construction time.
        this.registeredText = context.getString(Strings.ds_user_is_account_registered);
        this.validatedText = context.getString(Strings.ds_user_is_account_validated);
        this.premiumText = context.getString(Strings.ds_user_is_premium);
    }
}
