package o;

/** A piece of work that o.SurfaceTasks runs. */
public interface Worker {
    void doWork();
}
