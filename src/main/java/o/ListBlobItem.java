package o;

import java.net.URI;

/** An item of a blob listing: a blob or a folder, known by its URI. */
public interface ListBlobItem {
    URI getUri();
}
