package fm.websync;

/**
 * Stands in for fm.websync.BackoffArgs of the Frozen Mountain WebSync client: the argument of a RetryBackoffCallback.
 */
public class BackoffArgs {
}
