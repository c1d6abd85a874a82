package o;

/** What uploads the dispatch runtime's events (o.DispatchRuntime); no member is called. */
public interface EventUploader {
}
