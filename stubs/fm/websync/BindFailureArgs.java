package fm.websync;

/**
 * Stands in for fm.websync.BindFailureArgs of the Frozen Mountain WebSync client: why a bind failed, and
 * whether the callback wants the bind tried again.
 */
public class BindFailureArgs {

    private final String errorMessage;
    private boolean retry;

    public BindFailureArgs(String errorMessage, boolean retry) {
        this.errorMessage = errorMessage;
        this.retry = retry;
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
