/*
 * Holds two tables that map a FieldKind or ValueKind ordinal to a fixed case number, so a switch
 * can branch on those numbers whatever order the enum constants are declared in.
 */
package o;

/**
 * Ordinal lookup tables used when switching over {@link FieldKind} and
 * {@link ValueKind}.
 */
final class FieldTypeMaps {
	/**
	 * Sizing by values().length keeps every ordinal in range; a slot never assigned stays 0, so a
	 * switch on it falls to its default branch.
	 */
	static final int[] $SwitchMap$o$FieldKind = new int[FieldKind.values().length];
	static final int[] $SwitchMap$o$ValueKind;

	static {
		// Each assignment has its own try, so a constant missing at run time throws
		// NoSuchFieldError, leaves only its own slot at 0 and still lets the remaining entries be
		// filled.
		try {
			$SwitchMap$o$FieldKind[FieldKind.DOUBLE.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.FLOAT.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.INT64.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.UINT64.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.INT32.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.FIXED64.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.FIXED32.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.BOOL.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.GROUP.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.MESSAGE.ordinal()] = 10;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.STRING.ordinal()] = 11;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.BYTES.ordinal()] = 12;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.UINT32.ordinal()] = 13;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.SFIXED32.ordinal()] = 14;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.SFIXED64.ordinal()] = 15;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.SINT32.ordinal()] = 16;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.SINT64.ordinal()] = 17;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$FieldKind[FieldKind.ENUM.ordinal()] = 18;
		} catch (NoSuchFieldError e) {}
		// The ValueKind table is built inside the static block because the final field has no
		// initializer; its case numbers restart at 1 and run to 9.
		$SwitchMap$o$ValueKind = new int[ValueKind.values().length];
		try {
			$SwitchMap$o$ValueKind[ValueKind.INT.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.LONG.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.FLOAT.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.DOUBLE.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.BOOLEAN.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.STRING.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.BYTE_STRING.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.ENUM.ordinal()] = 8;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$o$ValueKind[ValueKind.MESSAGE.ordinal()] = 9;
		} catch (NoSuchFieldError e) {}
	}
}
