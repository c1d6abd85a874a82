package o;

/** Makes the numbers keypad's calculator over the current order. */
public final class CalculatorFactory {
    private CalculatorFactory() {
    }

    public static Calculator create() {
        return new Calculator(OrderStore.getCurrentOrder());
    }
}
