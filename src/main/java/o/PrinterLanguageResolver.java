/*
 * Determines and caches the command language of a printer behind a connection. getLanguage picks a
 * query by connection type. Wrapped connections with a cached inner connection, and direct
 * connections, get a raw JSON request. Any other connection has the device.languages variable read
 * through Zebra.commands. The answer is stored in language, so later calls return it without
 * querying.
 */
package o;

import zebra.*;

import java.io.IOException;

public final class PrinterLanguageResolver extends ConnectionBase
{
    public PrinterLanguageResolver(Connection connection)
    {
        super(connection);
        // The connection info is built from the same connection passed to the base class.
        info = new ConnectionInfo(connection);
    }

    @Override
    public final LanguageResult createResult()
    {
        // Each call builds a new ConnectedLanguage over the current connection.
        return new ConnectedLanguage(connection);
    }

    @Override
    public final PrinterLanguage getLanguage()
    {
        try
        {
            Connection connection = this.connection;
            PrinterLanguage lang = language;
            // A stored value skips every branch, so the printer is queried at most once per
            // successful result.
            if (lang == null)
            {
                if (connection instanceof ConnectionWrapper)
                {
                    ConnectionWrapper wrapper = (ConnectionWrapper) connection;
                    if (wrapper.inner.isCached())
                    {
                        // The inner connection replaces the wrapper only for this query; the
                        // connection field itself is unchanged.
                        connection = wrapper.inner;
                        lang = queryLanguage(connection);
                    } else
                    {
                        lang = PrinterLanguage.fromName(Zebra.commands.getVariable("device.languages", connection, connection.getPort(), connection.getTimeout()));
                    }
                } else if (connection instanceof DirectConnection)
                {
                    lang = queryLanguage(connection);
                } else
                {
                    lang = PrinterLanguage.fromName(Zebra.commands.getVariable("device.languages", connection, connection.getPort(), connection.getTimeout()));
                }
            }
            language = lang;
        } catch (Exception e)
        {
            // A failure is stored as ZPL, and because language is then non-null, later calls
            // return ZPL without retrying.
            language = PrinterLanguage.ZPL;
        }
        return language;
    }

    private static PrinterLanguage queryLanguage(Connection connection)
            throws ConnectionException, PrinterException
    {
        // The JSON body names the device.languages key with a null value. The reply is decoded as
        // UTF-8, parsed into a map and that key's entry resolved to a PrinterLanguage.
        byte request[] = "{}{\"device.languages\":null}".getBytes();
        byte response[] = connection.sendRaw(request, connection.getPort(), connection.getTimeout(), new RequestOptions());

        StringBuilder stringbuilder;
        try
        {
            String s = (String) JsonMapParser.INSTANCE.parse(new String(response, "utf-8")).get("device.languages");
            return PrinterLanguage.fromName(s);
        } catch (IOException ioexception)
        {
            stringbuilder = new StringBuilder();
            stringbuilder.append("Zebra printer language could not be determined for ");
            throw new PrinterException(stringbuilder.append(connection.toString()).toString());
        }
    }

    private PrinterLanguage language = null;
}
