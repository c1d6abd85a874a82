package o;

/** An enum value of a message, by its wire number. */
public interface ProtoEnum {
    int getNumber();
}
