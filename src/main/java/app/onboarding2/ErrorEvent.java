/*
 * Pairs an error code, whose string value equals each constant's name, with a constructor that
 * requires a non-null code and message.
 */
package app.onboarding2;

import kotlin.jvm.internal.Intrinsics;

public class ErrorEvent {

    public enum ErrorCode {

        SynchronizationPatchManifestExtraction("SynchronizationPatchManifestExtraction"),

        CustomScreenFailed("CustomScreenFailed"),

        OnBoardingFailed("OnBoardingFailed");

        ErrorCode(String value) {
            Intrinsics.checkNotNull(value);
            this.value = value;
        }

        public final String value;
    }

    public ErrorEvent(ErrorCode errorCode, String message) {
        Intrinsics.checkNotNull(errorCode);
        Intrinsics.checkNotNull(message);
    }
}
