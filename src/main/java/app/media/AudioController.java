package app.media;

import android.content.Context;
import android.media.AudioManager;

/**
 * Holds the system audio manager.
 */
public class AudioController implements VideoComponent {

    /**
     * The system audio manager.
     */
    public AudioManager audioManager;

    public AudioController(Context context) {
        // The service is fetched once here and kept until the field is reassigned.
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }
}
