package o;

/**
 * A nested message which wraps a top-level {@link MessageBase}.
 *
 * <p>Instances of this class are used as sub-messages from a top-level {@link MessageBase}.
 * Accesses to this class are redirected to its owner message.
 */
public final class NestedMessage extends MessageBase {

  private MessageBase parent;

  /**
   * Constructor.
   *
   * @param parent parent message
   * @param descriptor field descriptor
   * @param spinner mcr spinner
   * @param label text label
   */
  NestedMessage(
      MessageBase parent, FieldDescriptor descriptor, MCRSpinner spinner, java.lang.String label) {
    super(parent.getDescriptor());
    this.parent = parent;
    this.field = descriptor;
    this.mcrSpinner = spinner;
    this.label = label;
    init(parent.getRoot());
  }

  @Override
  protected final MessageInfo getInfo() throws ProtocolException, DecodeException {
    return parent.getInfo();
  }

  @Override
  protected final boolean isPacked() throws DecodeException {
    return parent.isPacked();
  }

  @Override
  protected final Object getCache() {
    return parent.getCache();
  }

  @Override
  protected final int getSerializedSize() {
    return parent.getSerializedSize();
  }

  @Override
  protected final void checkInitialized() throws ValidationException {
    parent.checkInitialized();
  }

  @Override
  public final boolean isInitialized() {
    return parent.isInitialized();
  }

  @Override
  protected final int getCachedSize() {
    return parent.getCachedSize();
  }

  @Override
  protected final boolean hasFlags() {
    return parent.hasFlags();
  }

  @Override
  public final void setFlags(Flags flags, boolean value)
      throws FlagsException {
    synchronized (this) {
      throw new FlagsException("Cannot set flags on this nested message");
    }
  }
}
