package app.media;

/**
 * The contract for objects interested in video listening events.
 */
public interface VideoListener {
    /**
     * Forwards dimension change callback.
     */
    interface OnVideoDimensChangedListener {
        /**
         * Video dimens change callback
         *
         * @param videoListener a video that has changed dimension
         */
        void onVideoDimensChanged(VideoListener videoListener);
    }
}
