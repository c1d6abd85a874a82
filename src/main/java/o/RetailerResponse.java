package o;

/** The cloud's answer to a retailer update: its status (SUCCESS or FAIL) and error text. */
public class RetailerResponse {
    public String status;
    public String error;
}
