/*
 * Function0 that returns the MessageNotifier from ServiceLocator each time it is invoked, used to
 * initialise the decoder's lazy toast manager delegate.
 */
package app.bitmap.decoder;

import app.di.ServiceLocator;
import app.notify.MessageNotifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToastManagerProvider extends Lambda<MessageNotifier> implements Function0<MessageNotifier> {

    public static final ToastManagerProvider INSTANCE = new ToastManagerProvider();

    @Override
    public MessageNotifier invoke() {
        return ServiceLocator.Companion.getMessageNotifier();
    }

    public ToastManagerProvider() {
        super(0);
    }
}
