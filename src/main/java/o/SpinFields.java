package o;

/**
 * Static accessors over one SpinFields instance created when the class loads.
 */
public final class SpinFields implements ValueSource
{
    private static SpinFields INSTANCE;
    private final ValueSource<SpinDocument> delegate;
    
    static {
        SpinFields.INSTANCE = new SpinFields();
    }
    
    /**
     * Each accessor reads the document again through the delegate and casts it; a value of another
     * type fails with ClassCastException. Accessors are sorted by name as text, so spinLong10 to
     * spinLong19 come before spinLong2.
     */
    public static long spinLong1() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong1();
    }
    
    public static long spinLong10() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong10();
    }
    
    public static long spinLong11() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong11();
    }
    
    public static long spinLong12() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong12();
    }
    
    public static long spinLong13() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong13();
    }
    
    public static long spinLong14() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong14();
    }
    
    public static long spinLong15() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong15();
    }
    
    public static long spinLong16() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong16();
    }
    
    public static long spinLong17() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong17();
    }
    
    public static long spinLong18() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong18();
    }
    
    public static long spinLong19() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong19();
    }
    
    public static long spinLong2() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong2();
    }
    
    public static long spinLong20() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong20();
    }
    
    public static long spinLong21() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong21();
    }
    
    public static long spinLong22() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong22();
    }
    
    public static long spinLong23() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong23();
    }
    
    public static long spinLong24() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong24();
    }
    
    public static long spinLong25() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong25();
    }
    
    public static long spinLong26() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong26();
    }
    
    public static long spinLong27() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong27();
    }
    
    public static long spinLong28() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong28();
    }
    
    public static long spinLong29() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong29();
    }
    
    public static long spinLong3() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong3();
    }
    
    public static long spinLong30() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong30();
    }
    
    public static long spinLong4() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong4();
    }
    
    public static long spinLong5() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong5();
    }
    
    public static long spinLong6() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong6();
    }
    
    public static long spinLong7() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong7();
    }
    
    public static long spinLong8() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong8();
    }
    
    public static long spinLong9() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinLong9();
    }
    
    /**
     * The three text accessors follow the same read-and-cast pattern.
     */
    public static java.lang.String spinText1() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinText1();
    }
    
    public static java.lang.String spinText2() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinText2();
    }
    
    public static java.lang.String spinText3() {
        return ((SpinDocument)SpinFields.INSTANCE.read()).spinText3();
    }
    
    /**
     * The delegate is whatever Sources.read returns for the given source.
     */
    private SpinFields(final ValueSource<SpinDocument> source) {
        this.delegate = Sources.read(source);
    }
    
    /**
     * The default source starts from a DefaultSpinDocument passed through Sources.write.
     */
    public SpinFields() {
        this(Sources.write(new DefaultSpinDocument()));
    }
    
    /**
     * Plain pass-through; the static accessors rely on it yielding a SpinDocument.
     */
    @Override
    public final Object read() {
        return this.delegate.read();
    }
}
