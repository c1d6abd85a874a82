package o;

/** A PackTask on one session. */
interface SessionOperation extends PackTask {
}
