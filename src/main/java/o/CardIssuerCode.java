/*
 * Supplies a ReferenceNumber through a delegate wrapped by ValueSources.cached and built over a
 * new ReferenceNumberImpl.
 */
package o;

import app.ValueSource;

public final class CardIssuerCode implements ValueSource<ReferenceNumber> {

	/**
	 * Created when the class initializes, and the static isIssuer and isEnabled both query the
	 * value obtained through this instance's get.
	 */
	private static CardIssuerCode INSTANCE = new CardIssuerCode();
	private final ValueSource<ReferenceNumber> delegate;

	private CardIssuerCode(ValueSource<ReferenceNumber> delegate) {
		this.delegate = ValueSources.cached(delegate);
	}

	public CardIssuerCode() {
		this(ValueSources.of(new ReferenceNumberImpl()));
	}

	@Override
	public final ReferenceNumber get() {
		return delegate.get();
	}

	public static boolean isIssuer() {
		return INSTANCE.get().isIssuer();
	}

	public static boolean isEnabled() {
		return INSTANCE.get().isEnabled();
	}
}
