package zebra;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Zebra SDK's setting-get-do (SGD) commands: reads a printer variable. */
public final class Zebra {
    public static final Commands commands = new Commands();

    private Zebra() {
    }

    public static final class Commands {
        /** Sends ! U1 getvar "NAME" and answers the value the printer gives, without its quotes. */
        public String getVariable(String name, Connection connection, int port, int timeout) throws ConnectionException {
            byte[] request = ("! U1 getvar \"" + name + "\"\r\n").getBytes(StandardCharsets.US_ASCII);
            String answer = new String(connection.sendRaw(request, port, timeout, new RequestOptions()), StandardCharsets.UTF_8).trim();
            if (answer.length() >= 2 && answer.startsWith("\"") && answer.endsWith("\"")) {
                answer = answer.substring(1, answer.length() - 1);
            }
            return answer;
        }
    }
}
