package app.developer.override;

public interface DeveloperLocalPushOverride {

    /**
     * Stores the flag; isOverride decides whether it currently applies.
     */
    void setOverride(boolean override);

    /**
     * Returns whether the override is active.
     */
    boolean isOverride();
}
