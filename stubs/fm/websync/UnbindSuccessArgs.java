package fm.websync;

/**
 * Stands in for fm.websync.UnbindSuccessArgs of the Frozen Mountain WebSync client: the argument of an unbind-success callback.
 */
public class UnbindSuccessArgs {
}
