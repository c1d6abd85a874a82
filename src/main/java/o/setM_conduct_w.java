package o;

import java.net.URI;

/** The endpoint of a storage service. */
public final class setM_conduct_w {
    public final URI uri;

    public setM_conduct_w(URI uri) {
        this.uri = uri;
    }
}
