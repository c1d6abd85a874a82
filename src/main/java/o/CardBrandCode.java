/*
 * Supplies a CardName through a delegate wrapped by ValueSources.cached and built over a new
 * CardNameImpl; the static isValid asks the class-wide instance's value.
 */
package o;

import app.ValueSource;

public final class CardBrandCode implements ValueSource<CardName> {

	/**
	 * Created when the class initializes, and the static isValid reads through this instance.
	 */
	private static CardBrandCode INSTANCE = new CardBrandCode();
	private final ValueSource<CardName> delegate;

	public static boolean isValid() {
		return INSTANCE.get().isValid();
	}

	private CardBrandCode(ValueSource<CardName> delegate) {
		this.delegate = ValueSources.cached(delegate);
	}

	public CardBrandCode() {
		this(ValueSources.of(new CardNameImpl()));
	}

	@Override
	public final CardName get() {
			return delegate.get();
	}
}
