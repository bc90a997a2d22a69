package app.abtest2;

/**
 * Hooks for vetting a server value before it is stored and for receiving the final result.
 */
public interface AbTestCallbacks {
    interface AbTestFilter {
        /**
         * Let the implementation check if that ab-test result should be accepted.
         *
         * @param value the result of the ab-test
         * @return true if the result should be accepted or false otherwise
         */
        boolean accepts(String value);
    }

    interface AbTestResultCallback {

        /**
         * Called when the results of ab-test are available.
         *
         * @param result the result of the ab-test
         */
        void onResult(AbTestResult result);
    }
}
