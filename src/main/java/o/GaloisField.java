/*
 * Builds the field's exponent and logarithm tables once in the constructor and does
 * multiplication, inversion and logarithms by table lookups, while addition and subtraction are
 * both XOR. Poly keeps a coefficient array with leading zeros stripped and builds each result as a
 * new Poly over the same field, applying the field's arithmetic to each coefficient. zero and one
 * are shared constants that the Poly methods return for trivial cases.
 */
package o;

/**
 * Arithmetic in a Galois field GF(size) made by a primitive polynomial, for Reed-Solomon error
 * correction (ZXing's GenericGF); Poly is a polynomial over it.
 */
public final class GaloisField {
    /** MaxiCode's field: x^6 + x + 1, 64 elements, generator base 1. */
    public static final GaloisField DEFAULT_FIELD = new GaloisField(0x43, 64, 1);

    private final int[] expTable;
    private final int[] logTable;
    private final Poly zero;
    private final Poly one;
    private final int size;
    private final int generatorBase;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        int x = 1;
        // expTable[i] is 2 to the power i: doubling, and once the value reaches size, XOR with the
        // primitive and masking to the field's bits. For the default field, 32 doubles to 64, and
        // 64 ^ 0x43 = 3 after the mask, so x^6 = x + 1.
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x *= 2;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        // Stops before the last index, so logTable[1] stays 0 rather than being overwritten by a
        // later power that also equals 1; logTable[0] is never set, which is why log rejects 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new Poly(this, new int[]{0});
        one = new Poly(this, new int[]{1});
    }

    Poly getZero() {
        return zero;
    }

    Poly getOne() {
        return one;
    }

    /** coefficient * x^degree */
    Poly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        // The coefficient goes at index 0, the highest degree, and the rest stay zero: degree 3,
        // coefficient 5 gives {5, 0, 0, 0}.
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new Poly(this, coefficients);
    }

    static int addOrSubtract(int a, int b) {
        return a ^ b;
    }

    int exp(int a) {
        return expTable[a];
    }

    int log(int a) {
        if (a == 0) {
            throw new IllegalArgumentException();
        }
        return logTable[a];
    }

    int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        // a^-1 = 2^(size - 1 - log a), because the nonzero elements cycle with period size - 1.
        return expTable[size - logTable[a] - 1];
    }

    int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        // Logarithms add modulo size - 1: in the default field, 2 times 32 is exp[(1 + 5) % 63] =
        // exp[6] = 3.
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    int getSize() {
        return size;
    }

    int getGeneratorBase() {
        return generatorBase;
    }

    /** A polynomial over the field, coefficients from the highest degree down. */
    static final class Poly {
        private final GaloisField field;
        private final int[] coefficients;

        Poly(GaloisField field, int[] coefficients) {
            if (coefficients.length == 0) {
                throw new IllegalArgumentException();
            }
            this.field = field;
            int length = coefficients.length;
            // Leading zeros are stripped so that the array length gives the degree and index 0
            // holds the leading coefficient; an all-zero array becomes {0}.
            if (length > 1 && coefficients[0] == 0) {
                int firstNonZero = 1;
                while (firstNonZero < length && coefficients[firstNonZero] == 0) {
                    firstNonZero++;
                }
                if (firstNonZero == length) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[length - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                this.coefficients = coefficients;
            }
        }

        int getDegree() {
            return coefficients.length - 1;
        }

        boolean isZero() {
            // Holds because the constructor leaves a leading zero only in the single-element zero
            // polynomial.
            return coefficients[0] == 0;
        }

        int getCoefficient(int degree) {
            // Counts from the end, since the array runs from the highest degree down: degree 0 is
            // the last element.
            return coefficients[coefficients.length - 1 - degree];
        }

        /**
         * Horner's rule from the highest coefficient down; at 0 only the constant term is left,
         * and at 1 every product is the coefficient itself, so the result is the XOR of all
         * coefficients.
         */
        int evaluateAt(int a) {
            if (a == 0) {
                return getCoefficient(0);
            }
            if (a == 1) {
                int result = 0;
                for (int coefficient : coefficients) {
                    result = GaloisField.addOrSubtract(result, coefficient);
                }
                return result;
            }
            int result = coefficients[0];
            for (int i = 1; i < coefficients.length; i++) {
                result = GaloisField.addOrSubtract(field.multiply(a, result), coefficients[i]);
            }
            return result;
        }

        Poly addOrSubtract(Poly other) {
            if (isZero()) {
                return other;
            }
            if (other.isZero()) {
                return this;
            }
            int[] smaller = coefficients;
            int[] larger = other.coefficients;
            if (smaller.length > larger.length) {
                int[] temp = smaller;
                smaller = larger;
                larger = temp;
            }
            int[] sum = new int[larger.length];
            int lengthDiff = larger.length - smaller.length;
            // The larger polynomial's highest-degree coefficients have no partner and are copied
            // as they are; the aligned low-degree tails are XORed.
            System.arraycopy(larger, 0, sum, 0, lengthDiff);
            for (int i = lengthDiff; i < larger.length; i++) {
                sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
            }
            return new Poly(field, sum);
        }

        Poly multiply(Poly other) {
            if (isZero() || other.isZero()) {
                return field.getZero();
            }
            int[] a = coefficients;
            int[] b = other.coefficients;
            int[] product = new int[a.length + b.length - 1];
            for (int i = 0; i < a.length; i++) {
                for (int j = 0; j < b.length; j++) {
                    // Each pair of terms adds into the product's index i + j, the degree positions
                    // counted from the top.
                    product[i + j] = GaloisField.addOrSubtract(product[i + j], field.multiply(a[i], b[j]));
                }
            }
            return new Poly(field, product);
        }

        Poly multiply(int scalar) {
            if (scalar == 0) {
                return field.getZero();
            }
            if (scalar == 1) {
                return this;
            }
            int[] product = new int[coefficients.length];
            for (int i = 0; i < coefficients.length; i++) {
                product[i] = field.multiply(coefficients[i], scalar);
            }
            return new Poly(field, product);
        }

        Poly multiplyByMonomial(int degree, int coefficient) {
            if (coefficient == 0) {
                return field.getZero();
            }
            // The extra degree slots at the end stay zero, which multiplies by x^degree; the
            // existing coefficients are scaled in place at the front.
            int[] product = new int[coefficients.length + degree];
            for (int i = 0; i < coefficients.length; i++) {
                product[i] = field.multiply(coefficients[i], coefficient);
            }
            return new Poly(field, product);
        }
    }
}
