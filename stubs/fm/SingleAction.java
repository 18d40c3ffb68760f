package fm;

/**
 * Stands in for fm.SingleAction of the Frozen Mountain WebSync client: a callback taking one argument.
 */
public interface SingleAction<T> {

    void invoke(T arg);
}
