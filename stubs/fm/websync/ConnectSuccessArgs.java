package fm.websync;

/**
 * Stands in for fm.websync.ConnectSuccessArgs of the Frozen Mountain WebSync client: the argument of a connect-success callback.
 */
public class ConnectSuccessArgs {
}
