package fm.websync;

/**
 * Stands in for fm.websync.StreamFailureArgs of the Frozen Mountain WebSync client: the connection broke
 * after connecting; the callback says whether to reconnect (the default).
 */
public class StreamFailureArgs {

    private final String errorMessage;
    private boolean retry = true;

    public StreamFailureArgs(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean getRetry() {
        return retry;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }
}
