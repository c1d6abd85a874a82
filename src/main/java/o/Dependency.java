/*
 * Immutable value naming a required interface class plus two int codes, type and direct, with
 * equality and hashing over all three.
 */
package o;

import java.util.Objects;

public final class Dependency {
    public final Class<?> anInterface;
    final int direct;
    final int type;

    /**
     * The second argument is stored as type and the third as direct; a null class fails at once
     * with NullPointerException.
     */
    public Dependency(Class<?> cls, int i, int i2) {
        this.anInterface = (Class) Objects.requireNonNull(cls, "Null dependency anInterface.");
        this.type = i;
        this.direct = i2;
    }

    public boolean equals(Object obj) {
        if (obj instanceof Dependency) {
            Dependency dependency = (Dependency) obj;
            return this.anInterface == dependency.anInterface && this.type == dependency.type && this.direct == dependency.direct;
        }
        return false;
    }

    public int hashCode() {
        return ((((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003) ^ this.direct;
    }

    public String toString() {
        // Type 1 prints as required, 0 as optional and any other value as set; direct prints as
        // true only when it is 0.
        StringBuilder append = new StringBuilder("Dependency{anInterface=").append(this.anInterface).append(", type=").append(this.type == 1 ? "required" : this.type == 0 ? "optional" : "set").append(", direct=").append(this.direct == 0);
        append.append("}");
        return append.toString();
    }
}
