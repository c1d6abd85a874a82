/*
 * Exposes the values of one shared SpinDocument through static accessors. Each accessor calls
 * INSTANCE.get(), casts the result to SpinDocument and returns one long or String value from it.
 * INSTANCE wraps a source built from a DefaultSpinDocument, and get() only forwards to the
 * delegate returned by ValueSources.cached, so what each accessor sees depends on that delegate.
 */
package o;

import app.ValueSource;

public final class SpinFields implements ValueSource
{
    /**
     * Assigned once by the static initializer, before any accessor can run, because calling a
     * static method first loads and initializes the class.
     */
    private static SpinFields INSTANCE;
    /**
     * Typed to SpinDocument, but get() returns Object because the class implements ValueSource
     * raw, so every accessor casts the result.
     */
    private final ValueSource<SpinDocument> delegate;
    
    static {
        // Runs when the class is first used, and builds the DefaultSpinDocument through the
        // no-argument constructor.
        SpinFields.INSTANCE = new SpinFields();
    }
    
    public static long spinLong1() {
        // Each accessor fetches the document again through get() and keeps no reference to it
        // between calls.
        return ((SpinDocument)SpinFields.INSTANCE.get()).activityResultCode();
    }
    
    /**
     * Accessors appear in the text order of their names, so spinLong10 to spinLong19 come before
     * spinLong2.
     */
    public static long spinLong10() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).defaultFactoryToken();
    }
    
    public static long spinLong11() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).fullyDrawnToken();
    }
    
    public static long spinLong12() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).lifecycleToken();
    }
    
    public static long spinLong13() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).permissionsCode();
    }
    
    public static long spinLong14() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).readValue();
    }
    
    public static long spinLong15() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).registerResultToken();
    }
    
    public static long spinLong16() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).removeContextToken();
    }
    
    public static long spinLong17() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).retainCode();
    }
    
    public static long spinLong18() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).retainCustomCode();
    }
    
    public static long spinLong19() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).savedStateToken();
    }
    
    public static long spinLong2() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).activityResultToken();
    }
    
    public static long spinLong20() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).saveStateCode();
    }
    
    public static long spinLong21() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).setContentViewToken();
    }
    
    public static long spinLong22() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).startIntentSenderToken();
    }
    
    public static long spinLong23() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).startResultToken();
    }
    
    public static long spinLong24() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).viewModelToken();
    }
    
    public static long spinLong25() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).writeValue();
    }
    
    public static long spinLong26() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).availableContextCode();
    }
    
    public static long spinLong27() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).getIconToken();
    }
    
    public static long spinLong28() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).getAccessToken();
    }
    
    public static long spinLong29() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).getRemoteActionToken();
    }
    
    public static long spinLong3() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).backPressedCode();
    }
    
    public static long spinLong30() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).getAccessTokenAlt();
    }
    
    public static long spinLong4() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).backPressedToken();
    }
    
    public static long spinLong5() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).componentTokenA();
    }
    
    public static long spinLong6() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).componentTokenB();
    }
    
    public static long spinLong7() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).contentViewToken();
    }
    
    public static long spinLong8() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).contextToken();
    }
    
    public static long spinLong9() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).createCode();
    }
    
    /**
     * The String accessors follow the same path as the long ones, and return whatever the document
     * returns, null included.
     */
    public static java.lang.String spinText1() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).lastConfigName();
    }
    
    public static java.lang.String spinText2() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).treeOwnersName();
    }
    
    public static java.lang.String spinText3() {
        return ((SpinDocument)SpinFields.INSTANCE.get()).viewModelStoreName();
    }
    
    /**
     * The delegate is whatever ValueSources.cached returns for the given source.
     */
    private SpinFields(final ValueSource<SpinDocument> source) {
        this.delegate = ValueSources.cached(source);
    }
    
    /**
     * The default source starts from a DefaultSpinDocument passed through ValueSources.of.
     */
    public SpinFields() {
        this(ValueSources.of(new DefaultSpinDocument()));
    }
    
    @Override
    public final Object get() {
        // Returns whatever the delegate gives. If that is not a SpinDocument, the cast in each
        // accessor throws ClassCastException.
        return this.delegate.get();
    }
}
