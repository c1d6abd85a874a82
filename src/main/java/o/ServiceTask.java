package o;

/** A piece of work run on a RemoteServiceClient's thread. */
public abstract class ServiceTask implements Runnable {
}
