package o;

/** The cloud's answer to the ping: its token is the cloud's clock (milliseconds). */
public class PingResponse extends ApiResponse {
}
