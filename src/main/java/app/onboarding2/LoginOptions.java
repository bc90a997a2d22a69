package app.onboarding2;

public class LoginOptions {

    /**
     * The parameters take google before facebook, but the fields list facebook first. Match
     * arguments by name, not by position.
     */
    public LoginOptions(boolean loginEnabled, boolean registerEnabled, boolean googleEnabled, boolean facebookEnabled, String title,
                 String subtitle, String buttonText, String footer, Long timeoutMillis) {
        this.loginEnabled = loginEnabled;
        this.registerEnabled = registerEnabled;
        this.facebookEnabled = facebookEnabled;
        this.googleEnabled = googleEnabled;

        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.footer = footer;

        this.timeoutMillis = timeoutMillis;
    }

    public final boolean loginEnabled;
    public final boolean registerEnabled;
    public final boolean facebookEnabled;
    public final boolean googleEnabled;

    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final String footer;

    /**
     * Boxed, so null is allowed and means no timeout was given.
     */
    public final Long timeoutMillis;

    /** Not set by the constructor: false keeps onboarding completion stored. */
    public boolean onboardingDisabled;
    /** Not set by the constructor: null, so the stored display title is used. */
    public String label;
    /** Not set by the constructor: null, so patches come from the server, not from assets. */
    public String assetsPatchName;

    /** Whether the dynamic-screen server's dev environment is used; not set here, so false. */
    public boolean dev;
    /** App key for the dynamic-screen server; not set here, so null and the default key is sent. */
    public String appKey;

}
