package o;

/** What starts the dispatch runtime's pending work (o.DispatchRuntime); no member is called. */
public interface WorkInitializer {
}
