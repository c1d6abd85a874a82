/*
 * Declares an abstract contract for an entry that reports its type, flags, name, offset and
 * length.
 */
package o;

abstract class AbstractCardChip {

	abstract int getType();
	
	abstract int getFlags();

	abstract java.lang.String getName();
	
	abstract long getOffset();
	
	abstract long getLength();
}
