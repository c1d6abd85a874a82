/*
 * Repairs Reed-Solomon words in place. correct computes syndromes, and if any is nonzero runs the
 * extended Euclidean algorithm to get the error locator and evaluator. It finds the locator's
 * roots by trying each nonzero field element, gets each magnitude by Forney's formula, and adds it
 * in at the position the root's logarithm gives. All arithmetic goes through the GaloisField
 * handed in. A DecodingFailure thrown inside the final loop leaves earlier corrections already
 * written into received.
 */
package o;

/** Corrects the errors in Reed-Solomon coded words in place (ZXing's ReedSolomonDecoder). */
public final class ErrorCorrector {
    private final GaloisField field;

    public ErrorCorrector(GaloisField field) {
        this.field = field;
    }

    /** received: data then twoS check words; corrected in place, or DecodingFailure when beyond repair. */
    public void correct(int[] received, int twoS) throws DecodingFailure {
        GaloisField.Poly poly = new GaloisField.Poly(field, received);
        int[] syndromeCoefficients = new int[twoS];
        boolean noError = true;
        for (int i = 0; i < twoS; i++) {
            // Syndrome i is received evaluated at alpha^(i + generator base); all zeros means
            // nothing detectable is wrong and received is left alone.
            int eval = poly.evaluateAt(field.exp(i + field.getGeneratorBase()));
            // Stored reversed so the highest syndrome becomes the leading coefficient.
            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) {
                noError = false;
            }
        }
        if (noError) {
            return;
        }
        GaloisField.Poly syndrome = new GaloisField.Poly(field, syndromeCoefficients);
        // x^twoS and the syndrome polynomial seed the Euclidean run.
        GaloisField.Poly[] sigmaOmega = runEuclideanAlgorithm(field.buildMonomial(twoS, 1), syndrome, twoS);
        GaloisField.Poly sigma = sigmaOmega[0];
        GaloisField.Poly omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(sigma);
        int[] errorMagnitudes = findErrorMagnitudes(omega, errorLocations);
        for (int i = 0; i < errorLocations.length; i++) {
            // A locator alpha^k marks the word k places from the end; with 10 words, alpha^3 fixes
            // index 6.
            int position = received.length - 1 - field.log(errorLocations[i]);
            if (position < 0) {
                throw new DecodingFailure("Bad error location");
            }
            // Addition in GF(2^m) is XOR, so adding the magnitude cancels the error.
            received[position] = GaloisField.addOrSubtract(received[position], errorMagnitudes[i]);
        }
    }

    private GaloisField.Poly[] runEuclideanAlgorithm(GaloisField.Poly a, GaloisField.Poly b, int R) throws DecodingFailure {
        if (a.getDegree() < b.getDegree()) {
            GaloisField.Poly temp = a;
            a = b;
            b = temp;
        }
        GaloisField.Poly rLast = a;
        GaloisField.Poly r = b;
        GaloisField.Poly tLast = field.getZero();
        GaloisField.Poly t = field.getOne();
        // Runs until the remainder's degree drops below R/2; r then yields omega and t yields
        // sigma, each up to a constant factor.
        while (2 * r.getDegree() >= R) {
            GaloisField.Poly rLastLast = rLast;
            GaloisField.Poly tLastLast = tLast;
            rLast = r;
            tLast = t;
            if (rLast.isZero()) {
                throw new DecodingFailure("r_{i-1} was zero");
            }
            r = rLastLast;
            GaloisField.Poly q = field.getZero();
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            // Long division of r by rLast, building quotient q one leading term at a time.
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                r = r.addOrSubtract(rLast.multiplyByMonomial(degreeDiff, scale));
            }
            // t follows the remainders' recurrence, keeping t times the syndrome congruent to r
            // modulo x^R.
            t = q.multiply(tLast).addOrSubtract(tLastLast);
            if (r.getDegree() >= rLast.getDegree()) {
                throw new DecodingFailure("Division algorithm failed to reduce polynomial?");
            }
        }
        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new DecodingFailure("sigmaTilde(0) was zero");
        }
        // Dividing both by sigma(0) makes sigma's constant term 1.
        int inverse = field.inverse(sigmaTildeAtZero);
        return new GaloisField.Poly[]{t.multiply(inverse), r.multiply(inverse)};
    }

    private int[] findErrorLocations(GaloisField.Poly errorLocator) throws DecodingFailure {
        int numErrors = errorLocator.getDegree();
        // A normalised degree-1 locator is 1 + Xx, so its x coefficient is the location itself.
        if (numErrors == 1) {
            return new int[]{errorLocator.getCoefficient(1)};
        }
        int[] result = new int[numErrors];
        int e = 0;
        // Each root i gives location i^-1; the search stops once numErrors roots are found.
        for (int i = 1; i < field.getSize() && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        // Fewer roots than the degree means more errors than twoS/2 can correct.
        if (e != numErrors) {
            throw new DecodingFailure("Error locator degree does not match number of roots");
        }
        return result;
    }

    private int[] findErrorMagnitudes(GaloisField.Poly errorEvaluator, int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    int term = field.multiply(errorLocations[j], xiInverse);
                    // Adding 1 in GF(2^m) flips the low bit, giving the factor 1 + Xj/Xi.
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            result[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse), field.inverse(denominator));
            // With a nonzero generator base the magnitude is scaled once more by Xi^-1.
            if (field.getGeneratorBase() != 0) {
                result[i] = field.multiply(result[i], xiInverse);
            }
        }
        return result;
    }
}
