package fm.websync;

/**
 * Stands in for fm.websync.RetryBackoffCallback: gives the wait in milliseconds before the next connect attempt.
 */
public interface RetryBackoffCallback {

    Integer invoke(BackoffArgs args);
}
