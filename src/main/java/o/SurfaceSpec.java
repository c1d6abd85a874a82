package o;

/**
 * Describes a surface by its size category and format.
 */
public abstract class SurfaceSpec {
	/**
	 * Package-private, so subclasses must live in package o.
	 */
	SurfaceSpec() {
	}

	/**
	 *  Get the size category of this surface.
	 *
	 * @return size category.
	 */
	public abstract SizeCategory getUseCase();

	/**
	 *  Get the format of this surface.
	 *
	 * @return format type.
	 */
	public abstract FormatType getOutputFormat();

	public enum SizeCategory {
		/**
		 * value equals the ordinal, 0 to 4. Reordering the constants would make the two differ.
		 */
		ANALYSIS(0),
		PREVIEW(1),
		RECORD(2),
		MAXIMUM(3),
		NOT_SUPPORT(4);

		public final int value;
		SizeCategory(int value) {
			this.value = value;
		}
	}

	public enum FormatType {
		PRIV,
		YUV,
		JPEG,
		RAW;
		FormatType() {
		}
	}
}
