/*
 * Registration base subclass that only stores a name given at construction.
 */
package o;

public class RegistrationMethodsDefault extends RegistrationBase {

    private final java.lang.String name;

    public RegistrationMethodsDefault(java.lang.String name) {
        this.name = name;
    }
}
