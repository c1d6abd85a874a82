/*
 * Chained setter contract: each call returns a builder and may throw IOException.
 */
package o;

import java.io.IOException;

public interface StaticIpBuilder {
    StaticIpBuilder setName(String name) throws IOException ;

    StaticIpBuilder setDhcp(boolean dhcp) throws IOException ;
}
