package o;

/** Receives the result of a task that succeeded (ResultListenerEntry hands it on through ResultDispatch). */
interface ResultListener<ResultT> {
    void onResult(ResultT result);
}
