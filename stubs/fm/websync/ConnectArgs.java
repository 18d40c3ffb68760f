package fm.websync;

/**
 * Stands in for fm.websync.ConnectArgs of the Frozen Mountain WebSync client: whether a failed connect is
 * tried again, and how long to wait first (1 s when no callback is set).
 */
public class ConnectArgs {

    private boolean isRetry;
    private RetryBackoffCallback retryBackoff;

    public void setIsRetry(boolean isRetry) {
        this.isRetry = isRetry;
    }

    public void setRetryBackoff(RetryBackoffCallback retryBackoff) {
        this.retryBackoff = retryBackoff;
    }

    boolean getIsRetry() {
        return isRetry;
    }

    int backoff() {
        Integer millis = retryBackoff == null ? null : retryBackoff.invoke(new BackoffArgs());
        return millis == null ? 1000 : millis;
    }
}
