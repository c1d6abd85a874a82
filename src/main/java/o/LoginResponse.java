package o;

/** The answer of the key/login call: ApiResponse's status and token, and the user's id. */
public class LoginResponse extends ApiResponse {
    public String userId;
}
