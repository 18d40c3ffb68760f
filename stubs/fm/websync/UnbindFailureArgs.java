package fm.websync;

/**
 * Stands in for fm.websync.UnbindFailureArgs of the Frozen Mountain WebSync client: why an unbind failed.
 */
public class UnbindFailureArgs {

    private final String errorMessage;

    public UnbindFailureArgs(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
