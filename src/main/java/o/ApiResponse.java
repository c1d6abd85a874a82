package o;

/** The answer of a named cloud API call: its status ("SUCCESS" or an error), the error text and a token. */
public class ApiResponse {
    public String status;
    public String error;
    public String token;
}
