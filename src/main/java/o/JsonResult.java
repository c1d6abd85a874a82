package o;

/** What a JsonResultParser makes of a JSON answer. */
interface JsonResult {
}
