package fm.websync;

/**
 * Stands in for fm.websync.NotifyReceiveArgs of the Frozen Mountain WebSync client: one notification
 * pushed by the server to this client.
 */
public class NotifyReceiveArgs {

    private final String dataJson;

    public NotifyReceiveArgs(String dataJson) {
        this.dataJson = dataJson;
    }

    public String getDataJson() {
        return dataJson;
    }
}
