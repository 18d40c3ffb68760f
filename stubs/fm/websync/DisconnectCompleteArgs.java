package fm.websync;

/**
 * Stands in for fm.websync.DisconnectCompleteArgs of the Frozen Mountain WebSync client: the argument of a disconnect-complete callback.
 */
public class DisconnectCompleteArgs {
}
