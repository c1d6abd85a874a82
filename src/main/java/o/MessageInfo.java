package o;

/** The connection a message is read through (o.MessageBase.getInfo gives it; no member of it is called). */
public final class MessageInfo {
}
