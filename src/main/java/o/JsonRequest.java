package o;

/** A request whose JSON answer a JsonResultParser reads. */
interface JsonRequest {
}
