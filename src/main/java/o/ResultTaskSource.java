/*
 * Holder that creates and exposes one new ResultTask per instance.
 */
package o;

public final class ResultTaskSource<ResultT> {
    public final ResultTask<ResultT> source = new ResultTask<>();
}
