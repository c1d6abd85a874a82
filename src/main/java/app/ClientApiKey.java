/*
 * Immutable key that identifies a ClientApi together with its options value and a name, for use in
 * hash-based lookups. The hash is computed once in the constructor from all three parts. equals
 * compares the same three parts with null-tolerant equality, so two keys built from equal
 * arguments are equal and hash alike.
 */
package app;

import java.util.Arrays;

import o.ClientApi;

public final class ClientApiKey<O extends ClientApi.Options> {
    private final int hash;
    private final boolean resolved = false;
    private final ClientApi<O> client;
    private final O value;
    private final java.lang.String name;

    private ClientApiKey(ClientApi<O> client, O value, java.lang.String name) {
        this.client = client;
        this.value = value;
        this.name = name;
        // Computing the hash once is sound because all three fields are final; Arrays.hashCode
        // counts a null part as 0.
        this.hash = Arrays.hashCode(new Object[]{this.client, this.value, this.name});
    }

    public static <O extends ClientApi.Options> ClientApiKey<O> create(ClientApi<O> client, O value, java.lang.String name) {
        return new ClientApiKey<>(client, value, name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientApiKey)) {
            return false;
        }
        ClientApiKey other = (ClientApiKey) obj;
        // Each part matches when both sides are the same reference (both null included) or when
        // this side is non-null and equals the other; the resolved field plays no part.
        return (this.client == other.client || (this.client != null && this.client.equals(other.client))) && (this.value == other.value || (this.value != null && this.value.equals(other.value))) && (this.name == other.name || (this.name != null && this.name.equals(other.name)));
    }
}
