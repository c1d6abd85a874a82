/*
 * Returns a value of type E for each of three different operand types.
 */
package o;

public interface TableOperationVisitor<E> {
    E IconCompatParcelizer(editPinCounter pinCounter);

    E RemoteActionCompatParcelizer(verifyAuth auth);

    E read(progUserZone zone);
}
