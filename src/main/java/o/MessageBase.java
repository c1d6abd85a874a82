package o;

/**
 * A mail message as o.NestedMessage builds on it: the session it belongs to, its part (structure, envelope,
 * section label) and the top-level message it hangs from. A top-level message answers for itself.
 */
public class MessageBase {
  private final Object session;
  private MessageBase root = this;
  protected FieldDescriptor field;
  protected MCRSpinner mcrSpinner;
  protected java.lang.String label;
  protected MessageInfo info;
  protected int sequenceNumber;
  protected int fetchBlockSize = -1;
  protected boolean rev1;
  protected boolean removed;
  private final Object cacheLock = new Object();

  public MessageBase(Object session) {
    this.session = session;
  }

  public final Object getDescriptor() {
    return session;
  }

  public final MessageBase getRoot() {
    return root;
  }

  protected final void init(MessageBase top) {
    this.root = top;
  }

  protected MessageInfo getInfo() throws ProtocolException, DecodeException {
    if (info == null) {
      throw new ProtocolException("No connection for this message");
    }
    return info;
  }

  protected boolean isPacked() throws DecodeException {
    return rev1;
  }

  protected Object getCache() {
    return cacheLock;
  }

  protected int getSerializedSize() {
    return sequenceNumber;
  }

  protected void checkInitialized() throws ValidationException {
    if (!isInitialized()) {
      throw new ValidationException("Message removed");
    }
  }

  public boolean isInitialized() {
    return !removed;
  }

  protected int getCachedSize() {
    return fetchBlockSize;
  }

  protected boolean hasFlags() {
    return false;
  }

  public void setFlags(Flags flags, boolean value) throws FlagsException {
  }
}
