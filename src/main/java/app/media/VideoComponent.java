package app.media;

/**
 * Marker contract implemented by {@link AudioController}.
 */
public interface VideoComponent {
}
