package fm.websync;

/**
 * Stands in for fm.websync.ConnectFailureArgs of the Frozen Mountain WebSync client: why a connect attempt failed.
 */
public class ConnectFailureArgs {

    private final String errorMessage;

    public ConnectFailureArgs(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
