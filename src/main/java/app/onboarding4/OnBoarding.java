package app.onboarding4;

/**
 * Call start only while isPending returns true; otherwise start throws.
 */
public interface OnBoarding {

    /**
     * Loads the stored onBoarding status.
     * Returns true while the onBoarding has not been completed yet.
     *
     * @return boolean
     */
    boolean isPending();

    /**
     * Starts the onBoarding flow.
     *
     * @throws IllegalStateException when the feature is not synchronized or the onBoarding is already complete
     */
    void start();
}
