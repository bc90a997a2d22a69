package app.fentanix.screen;

/**
 * An FentaNix scheduler. Schedules recurring wallpaper changes at a fixed interval.
 */
public interface AutoChangeScheduler {

	/**
	 * Stops the scheduled recurring change. Intervals below are in minutes.
	 */
	void cancel();

	void schedule(long timeIntervalMinutes);

	void reschedule(long timeIntervalMinutes);

	boolean isRunning();
}
