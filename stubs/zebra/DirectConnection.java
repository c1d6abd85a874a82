package zebra;

/** Stand-in for the Zebra SDK's connection that takes JSON requests straight (a network printer's). */
public abstract class DirectConnection implements Connection {
}
