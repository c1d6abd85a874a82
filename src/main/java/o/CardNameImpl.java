package o;

/** The flag behind o.CardBrandCode: off unless a flag store turns it on (none does here). */
final class CardNameImpl implements CardName {
    @Override
    public boolean isValid() {
        return false;
    }
}
