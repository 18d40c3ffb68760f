package fm.websync;

/**
 * Stands in for fm.websync.BindSuccessArgs of the Frozen Mountain WebSync client: the argument of a bind-success callback.
 */
public class BindSuccessArgs {
}
