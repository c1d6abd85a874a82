/*
 * Activates a camera use case when run as a Runnable, and installs elevation animators on Android
 * views. run() reads the camera and use case fields set by the two-argument constructor. It flags
 * the use case's attach-state entry as active, pushes the use case's session config into that
 * entry, then asks the camera to refresh its session config, in that order. applyElevation builds
 * a StateListAnimator in code, while applyStateListAnimator inflates one named in the view's
 * attributes, style or theme through the one-entry stateListAnimatorAttrs array. The nested
 * Attributes and ResourceIds classes hold only integer constants and id arrays, and share no state
 * with the methods.
 */
package app;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import o.UseCase;

/**
 * Instances carry two values and nothing else. Both public fields can be reassigned after
 * construction, but run() copies them into locals when it starts, so it works on the pair it saw
 * at that moment. The static helpers below don't touch these fields and can be called without any
 * instance.
 */
public final class ActiveUseCaseTask implements Runnable {

    /**
     * Holds exactly one attribute id. obtainStyledAttributes returns values in the order of the
     * array it is given, so the stateListAnimator value lands at index 0 of the TypedArray, which
     * is the index applyStateListAnimator reads. An id inserted ahead of this one would move that
     * value to index 1.
     */
    private static final int stateListAnimatorAttrs[] = new int[] {
            android.R.attr.stateListAnimator, 
    };
    /**
     * Camera whose attachState and session config run() changes. It must be non-null before run()
     * executes: the toString() call ahead of the try block would throw a NullPointerException that
     * the catch clause doesn't cover, so it would escape run().
     */
    public UseCaseCamera camera;
    /**
     * Use case to activate. Its getName(), hashCode() and sessionConfig are read only inside the
     * try block, so a null here ends as a caught NullPointerException and run() returns without
     * changing anything.
     */
    public UseCase useCase;
    
    /**
     * Stores both references as given, with no null check, so bad values only show up when run()
     * executes.
     */
    public ActiveUseCaseTask(UseCaseCamera durationUseCase, UseCase useCase) {
        this.camera = durationUseCase;
        this.useCase = useCase;
    }

    /**
     * Leaves both fields null. Callers must assign at least camera before run(), and useCase as
     * well for the run to have any effect; see the notes on the two fields.
     */
    ActiveUseCaseTask() {
    }
    
    // Marks the use case as active in the attach state and refreshes the session.
    @Override
    public final void run() {
        // Reading each field once into a local fixes the pair for the whole run, even if a caller
        // reassigns the public fields while it executes.
        UseCaseCamera durationUseCase = this.camera;
        UseCase useCase = this.useCase;
        new StringBuilder().append("Use case ").append(useCase).append(" ACTIVE").toString();
        durationUseCase.toString();

        // All three steps share one try. A NullPointerException at any of them skips the rest, and
        // run() returns normally. For example, if getOrCreateEntry returned null, setting active
        // would throw, and neither updateUseCase nor updateSessionConfig would run.
        try {
            // The entry key joins the name with hashCode(). A use case named Preview whose
            // hashCode() is 12345 is stored under "Preview12345". Two instances with the same name
            // get separate entries unless their hash codes also match. The identical expression is
            // built again on the next line and must stay identical, or the update would reach a
            // different entry than the one flagged here.
            durationUseCase.attachState.getOrCreateEntry(useCase.getName() + useCase.hashCode(), useCase.sessionConfig).active = true;
            // Uses the same key and the same sessionConfig right after the flag is set, so the
            // entry updated here is the one just marked active.
            durationUseCase.attachState.updateUseCase(useCase.getName() + useCase.hashCode(), useCase.sessionConfig);
            // Comes last, so the refresh runs after both the active flag and the config update
            // have been applied to attachState.
            durationUseCase.updateSessionConfig();
        } catch (NullPointerException e) {
            durationUseCase.toString();
        }
    }
    
    // Elevation is raised only while enabled and not in the lifted/liftable state pair.
    public static void applyElevation(View paramView, float paramFloat) {
        paramView.getResources();
        // States are tried in the order they are added, and the first set the view's current state
        // satisfies wins. The order of the three addState calls below therefore decides which
        // elevation applies.
        StateListAnimator stateListAnimator = new StateListAnimator();
        // A negative id in a state set means that state must be absent. This entry matches only
        // when the first two ids are present and the third is not, and then animates elevation to
        // 0 over 150 ms. It must precede the next entry: that entry's single id is also in this
        // set, so if it came first it would match these states too.
        stateListAnimator.addState(new int[]{16842766, 2130969437, -2130969438}, ObjectAnimator.ofFloat(paramView, "elevation", new float[] { 0.0F }).setDuration(150L));
        // Every other state that includes this id animates to paramFloat over 150 ms. With
        // paramFloat 4.0, the view moves from its current elevation to 4 in that time.
        // ObjectAnimator drives the "elevation" property through the view's setElevation.
        stateListAnimator.addState(new int[]{16842766}, ObjectAnimator.ofFloat(paramView, "elevation", new float[] { paramFloat }).setDuration(150L));
        // An empty state set matches every state, so this fallback has to stay last, or it would
        // shadow both entries above. Its zero duration sets elevation to 0 at once instead of
        // animating.
        stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(paramView, "elevation", new float[] { 0.0F }).setDuration(0L));
        // Replaces any animator the view already had, including one installed earlier by
        // applyStateListAnimator.
        paramView.setStateListAnimator(stateListAnimator);
    }
    
    /**
     * paramInt1 and paramInt2 go to obtainStyledAttributes as the default style attribute and the
     * default style resource. A stateListAnimator can therefore come from the attribute set, from
     * a style it names, from the style those two point at, or from the theme. Passing 0 for either
     * skips that source.
     */
    public static void applyStateListAnimator(View paramView, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        Context context = paramView.getContext();
        int[] attrs = stateListAnimatorAttrs;
        // Both ThemeChecks calls get the same context, attribute set and style arguments as the
        // lookup below, and run before it, so their checks see exactly the inputs the lookup will
        // use.
        ThemeChecks.INSTANCE.checkTheme(context, paramAttributeSet, paramInt1, paramInt2);
        ThemeChecks.INSTANCE.checkAttributes(context, paramAttributeSet, attrs, paramInt1, paramInt2, new int[0]);
        // The returned TypedArray has one slot, index 0, matching attrs[0], the only entry.
        TypedArray typedArray = context.obtainStyledAttributes(paramAttributeSet, attrs, paramInt1, paramInt2);
        try {
            // When no source sets the attribute, the view keeps whatever animator it already had
            // instead of being cleared. Only a value that is present leads to inflating the
            // referenced animator resource.
            if (typedArray.hasValue(0))
                paramView.setStateListAnimator(AnimatorInflater.loadStateListAnimator(context, typedArray.getResourceId(0, 0)));
        } finally {
            // Recycling in finally returns the TypedArray even when loading the animator throws,
            // and the array must not be read after this.
            typedArray.recycle();
        }
    }
    
    // Styleable attribute indices and attribute arrays.
    public static final class Attributes {
        /**
         * Each constant here is a plain int written in hex. index80_1 is 0x50, which is 5 × 16 =
         * 80, and index78_1 is 0x4e, which is 4 × 16 + 14 = 78.
         */
        public static final int index80_1 = 0x50;
        public static final int index78_1 = 0x4e;
        public static final int index81_1 = 0x51;
        public static final int index8_1 = 0x8;
        public static final int index22_1 = 0x16;
        public static final int index9_1 = 0x9;
        public static final int index21_1 = 0x15;
        public static final int index5_1 = 0x5;
        /**
         * index8_2 holds the same 0x8 as index8_1 above. Many constants in this class share a
         * value, so two equal values don't tell you which name was used.
         */
        public static final int index8_2 = 0x8;
        public static final int index49_1 = 0x31;
        public static final int index75_1 = 0x4b;
        public static final int index74_1 = 0x4a;
        public static final int index76_1 = 0x4c;
        public static final int index22_2 = 0x16;
        public static final int index13_1 = 0xd;
        public static final int index19_1 = 0x13;
        public static final int index4_1 = 0x4;
        public static final int index2_1 = 0x2;
        public static final int index7_1 = 0x7;
        public static final int index3_1 = 0x3;
        public static final int index1_1 = 0x1;
        public static final int index50_1 = 0x32;
        public static final int index14_1 = 0xe;
        public static final int index10_1 = 0xa;
        public static final int index52_1 = 0x34;
        public static final int index48_1 = 0x30;
        public static final int index16_1 = 0x10;
        public static final int index2_2 = 0x2;
        public static final int index16_2 = 0x10;
        public static final int index20_1 = 0x14;
        public static final int index17_1 = 0x11;
        public static final int index21_2 = 0x15;
        public static final int index1_2 = 0x1;
        public static final int index4_2 = 0x4;
        public static final int index5_2 = 0x5;
        public static final int index24_1 = 0x18;
        public static final int index5_3 = 0x5;
        public static final int index3_2 = 0x3;
        /**
         * index67_1 is 0x43, which is 4 × 16 + 3 = 67.
         */
        public static final int index67_1 = 0x43;
        public static final int index17_2 = 0x11;
        public static final int index5_4 = 0x5;
        public static final int index15_1 = 0xf;
        public static final int index2_3 = 0x2;
        public static final int index73_1 = 0x49;
        public static final int index79_1 = 0x4f;
        public static final int index3_3 = 0x3;
        public static final int index9_2 = 0x9;
        public static final int index23_1 = 0x17;
        public static final int index27_1 = 0x1b;
        public static final int index26_1 = 0x1a;
        public static final int index68_1 = 0x44;
        public static final int index60_1 = 0x3c;
        public static final int index28_1 = 0x1c;
        public static final int index53_1 = 0x35;
        public static final int index6_1 = 0x6;
        public static final int index81_2 = 0x51;
        public static final int index4_3 = 0x4;
        public static final int index7_2 = 0x7;
        public static final int index3_4 = 0x3;
        public static final int index1_3 = 0x1;
        /**
         * index0_1 is 0x0, the first slot of any array it is used with. Further constants, such as
         * index0_2, hold 0x0 too.
         */
        public static final int index0_1 = 0x0;
        public static final int index55_1 = 0x37;
        public static final int index59_1 = 0x3b;
        public static final int index54_1 = 0x36;
        public static final int index70_1 = 0x46;
        public static final int index65_1 = 0x41;
        public static final int index7_3 = 0x7;
        public static final int index8_3 = 0x8;
        public static final int index6_2 = 0x6;
        public static final int index29_1 = 0x1d;
        public static final int index9_3 = 0x9;
        public static final int index14_2 = 0xe;
        public static final int index43_1 = 0x2b;
        public static final int index45_1 = 0x2d;
        public static final int index4_4 = 0x4;
        public static final int index58_1 = 0x3a;
        public static final int index63_1 = 0x3f;
        public static final int index51_1 = 0x33;
        public static final int index7_4 = 0x7;
        public static final int index64_1 = 0x40;
        public static final int index61_1 = 0x3d;
        public static final int index94_1 = 0x5e;
        public static final int index66_1 = 0x42;
        /**
         * index122_1 holds 0x7a, which is 7 × 16 + 10 = 122, the largest value in this class.
         */
        public static final int index122_1 = 0x7a;
        public static final int index26_2 = 0x1a;
        public static final int index16_3 = 0x10;
        public static final int index25_1 = 0x19;
        public static final int index86_1 = 0x56;
        public static final int index10_2 = 0xa;
        public static final int index0_2 = 0x0;
        public static final int index82_1 = 0x52;
        public static final int index1_4 = 0x1;
        public static final int index84_1 = 0x54;
        public static final int index10_3 = 0xa;
        public static final int index2_4 = 0x2;
        public static final int index27_2 = 0x1b;
        public static final int index16_4 = 0x10;
        public static final int index18_1 = 0x12;
        public static final int index90_1 = 0x5a;
        public static final int index0_3 = 0x0;
        public static final int index36_1 = 0x24;
        public static final int index10_4 = 0xa;
        public static final int index2_5 = 0x2;
        public static final int index6_3 = 0x6;
        public static final int index0_4 = 0x0;
        public static final int index56_1 = 0x38;
        public static final int index87_1 = 0x57;
        public static final int index5_5 = 0x5;
        public static final int index10_5 = 0xa;
        public static final int index89_1 = 0x59;
        public static final int index11_1 = 0xb;
        public static final int index14_3 = 0xe;
        public static final int index2_6 = 0x2;
        public static final int index9_4 = 0x9;
        public static final int index1_5 = 0x1;
        public static final int index9_5 = 0x9;
        public static final int index6_4 = 0x6;
        public static final int index34_1 = 0x22;
        public static final int index35_1 = 0x23;
        public static final int index12_1 = 0xc;
        public static final int index13_2 = 0xd;
        public static final int index88_1 = 0x58;
        public static final int index55_2 = 0x37;
        public static final int index1_6 = 0x1;
        public static final int index10_6 = 0xa;
        public static final int index11_2 = 0xb;
        public static final int index91_1 = 0x5b;
        public static final int index4_5 = 0x4;
        public static final int index8_4 = 0x8;
        public static final int index14_4 = 0xe;
        public static final int index58_2 = 0x3a;
        public static final int index15_2 = 0xf;
        public static final int index16_5 = 0x10;
        public static final int index0_5 = 0x0;
        public static final int index8_5 = 0x8;
        public static final int index94_2 = 0x5e;
        public static final int index4_6 = 0x4;
        public static final int index5_6 = 0x5;
        public static final int index95_1 = 0x5f;
        public static final int index9_6 = 0x9;
        public static final int index17_3 = 0x11;
        public static final int index18_2 = 0x12;
        public static final int index1_7 = 0x1;
        public static final int index0_6 = 0x0;
        public static final int index0_7 = 0x0;
        public static final int index61_2 = 0x3d;
        public static final int index4_7 = 0x4;
        public static final int index18_3 = 0x12;
        public static final int index83_1 = 0x53;
        public static final int index0_8 = 0x0;
        public static final int index96_1 = 0x60;
        public static final int index11_3 = 0xb;
        public static final int index12_2 = 0xc;
        public static final int index3_5 = 0x3;
        public static final int index31_1 = 0x1f;
        public static final int index37_1 = 0x25;
        public static final int index30_1 = 0x1e;
        public static final int index32_1 = 0x20;
        public static final int index33_1 = 0x21;
        public static final int index39_1 = 0x27;
        public static final int index40_1 = 0x28;
        public static final int index38_1 = 0x26;
        public static final int index41_1 = 0x29;
        public static final int index57_1 = 0x39;
        public static final int index42_1 = 0x2a;
        public static final int index46_1 = 0x2e;
        public static final int index47_1 = 0x2f;
        public static final int index44_1 = 0x2c;
        public static final int index8_6 = 0x8;
        public static final int index59_2 = 0x3b;
        public static final int index93_1 = 0x5d;
        public static final int index92_1 = 0x5c;
        public static final int index60_2 = 0x3c;
        public static final int index6_5 = 0x6;
        /**
         * index100_1 is 0x64, which is 6 × 16 + 4 = 100. index99_1 and index101_1 nearby hold 0x63
         * and 0x65.
         */
        public static final int index100_1 = 0x64;
        public static final int index10_7 = 0xa;
        public static final int index99_1 = 0x63;
        public static final int index97_1 = 0x61;
        public static final int index7_5 = 0x7;
        public static final int index101_1 = 0x65;
        public static final int index98_1 = 0x62;
        public static final int index9_7 = 0x9;
        public static final int index6_6 = 0x6;
        public static final int index102_1 = 0x66;
        public static final int index104_1 = 0x68;
        public static final int index12_3 = 0xc;
        public static final int index11_4 = 0xb;
        public static final int index105_1 = 0x69;
        public static final int index103_1 = 0x67;
        public static final int index2_7 = 0x2;
        public static final int index106_1 = 0x6a;
        public static final int index63_2 = 0x3f;
        public static final int index8_7 = 0x8;
        public static final int index3_6 = 0x3;
        public static final int index66_2 = 0x42;
        public static final int index62_1 = 0x3e;
        public static final int index65_2 = 0x41;
        public static final int index111_1 = 0x6f;
        public static final int index5_7 = 0x5;
        public static final int index108_1 = 0x6c;
        public static final int index107_1 = 0x6b;
        public static final int index109_1 = 0x6d;
        public static final int index110_1 = 0x6e;
        public static final int index1_8 = 0x1;
        public static final int index113_1 = 0x71;
        public static final int index1_9 = 0x1;
        public static final int index112_1 = 0x70;
        public static final int index64_2 = 0x40;
        public static final int index85_1 = 0x55;
        public static final int index0_9 = 0x0;
        public static final int index67_2 = 0x43;
        public static final int index25_2 = 0x19;
        public static final int index70_2 = 0x46;
        public static final int index71_1 = 0x47;
        public static final int index6_7 = 0x6;
        public static final int index1_10 = 0x1;
        public static final int index55_3 = 0x37;
        public static final int index53_2 = 0x35;
        public static final int index76_2 = 0x4c;
        public static final int index19_2 = 0x13;
        public static final int index59_3 = 0x3b;
        public static final int index3_7 = 0x3;
        public static final int index5_8 = 0x5;
        public static final int index7_6 = 0x7;
        public static final int index60_3 = 0x3c;
        public static final int index22_3 = 0x16;
        public static final int index97_2 = 0x61;
        public static final int index94_3 = 0x5e;
        public static final int index95_2 = 0x5f;
        public static final int index87_2 = 0x57;
        public static final int index6_8 = 0x6;
        public static final int index28_2 = 0x1c;
        public static final int index25_3 = 0x19;
        public static final int index99_2 = 0x63;
        public static final int index0_10 = 0x0;
        public static final int index11_5 = 0xb;
        public static final int index104_2 = 0x68;
        public static final int index21_3 = 0x15;
        public static final int index0_11 = 0x0;
        public static final int index0_12 = 0x0;
        public static final int index8_8 = 0x8;
        public static final int index100_2 = 0x64;
        public static final int index98_2 = 0x62;
        public static final int index101_2 = 0x65;
        public static final int index26_3 = 0x1a;
        public static final int index4_8 = 0x4;
        public static final int index27_3 = 0x1b;
        public static final int index24_2 = 0x18;
        public static final int index15_3 = 0xf;
        public static final int index17_4 = 0x11;
        public static final int index3_8 = 0x3;
        public static final int index103_2 = 0x67;
        public static final int index99_3 = 0x63;
        public static final int index105_2 = 0x69;
        public static final int index106_2 = 0x6a;
        public static final int index8_9 = 0x8;
        public static final int index69_1 = 0x45;
        public static final int index10_8 = 0xa;
        public static final int index9_8 = 0x9;
        public static final int index88_2 = 0x58;
        public static final int index54_2 = 0x36;
        public static final int index12_4 = 0xc;
        public static final int index15_4 = 0xf;
        public static final int index77_1 = 0x4d;
        public static final int index14_5 = 0xe;
        public static final int index14_6 = 0xe;
        public static final int index33_2 = 0x21;
        public static final int index30_2 = 0x1e;
        public static final int index4_9 = 0x4;
        public static final int index15_5 = 0xf;
        public static final int index14_7 = 0xe;
        public static final int index12_5 = 0xc;
        public static final int index11_6 = 0xb;
        public static final int index13_3 = 0xd;
        public static final int index91_2 = 0x5b;
        public static final int index21_4 = 0x15;
        public static final int index18_4 = 0x12;
        public static final int index16_6 = 0x10;
        public static final int index1_11 = 0x1;
        public static final int index5_9 = 0x5;
        public static final int index0_13 = 0x0;
        public static final int index7_7 = 0x7;
        public static final int index4_10 = 0x4;
        public static final int index75_2 = 0x4b;
        public static final int index84_2 = 0x54;
        public static final int index71_2 = 0x47;
        public static final int index3_9 = 0x3;
        public static final int index3_10 = 0x3;
        public static final int index2_8 = 0x2;
        public static final int index3_11 = 0x3;
        public static final int index5_10 = 0x5;
        public static final int index6_9 = 0x6;
        public static final int index25_4 = 0x19;
        public static final int index29_2 = 0x1d;
        public static final int index28_3 = 0x1c;
        public static final int index1_12 = 0x1;
        public static final int index2_9 = 0x2;
        public static final int index77_2 = 0x4d;
        public static final int index0_14 = 0x0;
        public static final int index58_3 = 0x3a;
        public static final int index57_2 = 0x39;
        public static final int index31_2 = 0x1f;
        public static final int index55_4 = 0x37;
        public static final int index20_2 = 0x14;
        public static final int index67_3 = 0x43;
        public static final int index64_3 = 0x40;
        public static final int index11_7 = 0xb;
        public static final int index105_3 = 0x69;
        public static final int index106_3 = 0x6a;
        public static final int index23_2 = 0x17;
        public static final int index28_4 = 0x1c;
        public static final int index65_3 = 0x41;
        public static final int index1_13 = 0x1;
        public static final int index80_2 = 0x50;
        public static final int index66_3 = 0x42;
        public static final int index10_9 = 0xa;
        public static final int index18_5 = 0x12;
        public static final int index4_11 = 0x4;
        public static final int index14_8 = 0xe;
        public static final int index2_10 = 0x2;
        public static final int index7_8 = 0x7;
        public static final int index0_15 = 0x0;
        public static final int index0_16 = 0x0;
        public static final int index5_11 = 0x5;
        /**
         * index121_1 is 0x79 = 121, one below the 0x7a of index122_1.
         */
        public static final int index121_1 = 0x79;
        public static final int index12_6 = 0xc;
        public static final int index23_3 = 0x17;
        public static final int index59_4 = 0x3b;
        public static final int index108_2 = 0x6c;
        public static final int index10_10 = 0xa;
        public static final int index7_9 = 0x7;
        public static final int index12_7 = 0xc;
        public static final int index63_3 = 0x3f;
        public static final int index32_2 = 0x20;
        public static final int index63_4 = 0x3f;
        public static final int index74_2 = 0x4a;
        public static final int index64_4 = 0x40;
        public static final int index19_3 = 0x13;
        public static final int index18_6 = 0x12;
        public static final int index2_11 = 0x2;
        public static final int index5_12 = 0x5;
        public static final int index104_3 = 0x68;
        public static final int index107_2 = 0x6b;
        public static final int index111_2 = 0x6f;
        public static final int index2_12 = 0x2;
        public static final int index15_6 = 0xf;
        public static final int index68_2 = 0x44;
        public static final int index20_3 = 0x14;
        public static final int index82_2 = 0x52;
        public static final int index17_5 = 0x11;
        public static final int index3_12 = 0x3;
        public static final int index15_7 = 0xf;
        public static final int index7_10 = 0x7;
        public static final int index73_2 = 0x49;
        public static final int index70_3 = 0x46;
        public static final int index71_3 = 0x47;
        public static final int index4_12 = 0x4;
        public static final int index0_17 = 0x0;
        public static final int index69_2 = 0x45;
        public static final int index72_1 = 0x48;
        public static final int index16_7 = 0x10;
        public static final int index54_3 = 0x36;
        public static final int index70_4 = 0x46;
        public static final int index72_2 = 0x48;
        public static final int index65_4 = 0x41;
        public static final int index22_4 = 0x16;
        public static final int index6_10 = 0x6;
        public static final int index3_13 = 0x3;
        public static final int index0_18 = 0x0;
        public static final int index1_14 = 0x1;
        public static final int index17_6 = 0x11;
        public static final int index13_4 = 0xd;
        public static final int index15_8 = 0xf;
        public static final int index78_2 = 0x4e;
        public static final int index8_10 = 0x8;
        public static final int index79_2 = 0x4f;
        public static final int index0_19 = 0x0;
        public static final int index3_14 = 0x3;
        public static final int index32_3 = 0x20;
        public static final int index4_13 = 0x4;
        public static final int index1_15 = 0x1;
        public static final int index86_2 = 0x56;
        public static final int index73_3 = 0x49;
        public static final int index74_3 = 0x4a;
        public static final int index75_3 = 0x4b;
        public static final int index1_16 = 0x1;
        public static final int index2_13 = 0x2;
        public static final int index1_17 = 0x1;
        public static final int index1_18 = 0x1;
        public static final int index3_15 = 0x3;
        public static final int index9_9 = 0x9;
        public static final int index4_14 = 0x4;
        public static final int index17_7 = 0x11;
        public static final int index17_8 = 0x11;
        public static final int index1_19 = 0x1;
        public static final int index77_3 = 0x4d;
        public static final int index62_2 = 0x3e;
        public static final int index18_7 = 0x12;
        public static final int index18_8 = 0x12;
        public static final int index56_2 = 0x38;
        public static final int index78_3 = 0x4e;
        public static final int index67_4 = 0x43;
        public static final int index1_20 = 0x1;
        public static final int index30_3 = 0x1e;
        public static final int index82_3 = 0x52;
        public static final int index31_3 = 0x1f;
        public static final int index0_20 = 0x0;
        public static final int index8_11 = 0x8;
        public static final int index9_10 = 0x9;
        public static final int index5_13 = 0x5;
        public static final int index6_11 = 0x6;
        public static final int index8_12 = 0x8;
        public static final int index76_3 = 0x4c;
        public static final int index34_2 = 0x22;
        public static final int index113_2 = 0x71;
        public static final int index112_2 = 0x70;
        public static final int index79_3 = 0x4f;
        public static final int index0_21 = 0x0;
        public static final int index96_2 = 0x60;
        public static final int index90_2 = 0x5a;
        public static final int index89_2 = 0x59;
        public static final int index101_3 = 0x65;
        public static final int index100_3 = 0x64;
        public static final int index102_2 = 0x66;
        public static final int index20_4 = 0x14;
        public static final int index24_3 = 0x18;
        public static final int index13_5 = 0xd;
        public static final int index4_15 = 0x4;
        public static final int index26_4 = 0x1a;
        public static final int index81_3 = 0x51;
        public static final int index85_2 = 0x55;
        public static final int index87_3 = 0x57;
        public static final int index86_3 = 0x56;
        public static final int index33_3 = 0x21;
        public static final int index61_3 = 0x3d;
        public static final int index8_13 = 0x8;
        public static final int index93_2 = 0x5d;
        public static final int index15_9 = 0xf;
        public static final int index0_22 = 0x0;
        public static final int index6_12 = 0x6;
        public static final int index84_3 = 0x54;
        public static final int index83_2 = 0x53;
        public static final int index103_3 = 0x67;
        public static final int index1_21 = 0x1;
        public static final int index80_3 = 0x50;
        public static final int index88_3 = 0x58;
        public static final int index89_3 = 0x59;
        public static final int index90_3 = 0x5a;
        public static final int index91_3 = 0x5b;
        public static final int index92_2 = 0x5c;
        public static final int index19_4 = 0x13;
        public static final int index110_2 = 0x6e;
        public static final int index115_1 = 0x73;
        /**
         * index120_1 is 0x78 = 120, so values in this class run from 0x0 up to 0x7a.
         */
        public static final int index120_1 = 0x78;
        public static final int index116_1 = 0x74;
        public static final int index118_1 = 0x76;
        public static final int index56_3 = 0x38;
        public static final int index119_1 = 0x77;
        public static final int index117_1 = 0x75;
        public static final int index97_3 = 0x61;
        public static final int index96_3 = 0x60;
        public static final int index93_3 = 0x5d;
        public static final int index95_3 = 0x5f;
        public static final int index9_11 = 0x9;
        public static final int index3_16 = 0x3;
        public static final int index6_13 = 0x6;
        public static final int index7_11 = 0x7;
        public static final int index29_3 = 0x1d;
        public static final int index0_23 = 0x0;
        public static final int index0_24 = 0x0;
        public static final int index7_12 = 0x7;
        public static final int index4_16 = 0x4;
        public static final int index13_6 = 0xd;
        public static final int index2_14 = 0x2;
        public static final int index20_5 = 0x14;
        public static final int index69_3 = 0x45;
        public static final int index13_7 = 0xd;
        public static final int index11_8 = 0xb;
        public static final int index57_3 = 0x39;
        public static final int index3_17 = 0x3;
        public static final int index2_15 = 0x2;
        public static final int index35_2 = 0x23;
        public static final int index66_4 = 0x42;
        public static final int index68_3 = 0x44;
        public static final int index68_4 = 0x44;
        public static final int index9_12 = 0x9;
        public static final int index72_3 = 0x48;
        public static final int index11_9 = 0xb;
        public static final int index7_13 = 0x7;
        public static final int index7_14 = 0x7;
        public static final int index1_22 = 0x1;
        public static final int index5_14 = 0x5;
        public static final int index23_4 = 0x17;
        public static final int index0_25 = 0x0;
        public static final int index8_14 = 0x8;
        public static final int index24_4 = 0x18;
        public static final int index10_11 = 0xa;
        public static final int index5_15 = 0x5;
        public static final int index2_16 = 0x2;
        public static final int index13_8 = 0xd;
        public static final int index4_17 = 0x4;
        public static final int index6_14 = 0x6;
        public static final int index17_9 = 0x11;
        /**
         * attrs1 and the other empty arrays have length 0. A TypedArray built from one of them has
         * no slots, so no index is valid for it.
         */
        public static final int[] attrs1 = new int[] {};
        public static final int[] attrs2 = new int[] {};
        /**
         * attrs3 has two entries, so a TypedArray built from it has valid indices 0 and 1 only.
         */
        public static final int[] attrs3 = new int[] {
                2130968818, 2130969322,
        };
        public static final int[] attrs4 = new int[] {};
        public static final int[] attrs5 = new int[] {};
        public static final int[] attrs6 = new int[] {};
        public static final int[] attrs7 = new int[] {};
        public static final int[] attrs8 = new int[] {};
        public static final int[] attrs9 = new int[] {};
        public static final int[] attrs10 = new int[] {};
        public static final int[] attrs11 = new int[] {};
        public static final int[] attrs12 = new int[] {};
        public static final int[] attrs13 = new int[] {};
        /**
         * attrs14 likewise has two entries, mapped to indices 0 and 1, in the ascending order kept
         * by every non-empty array in this class.
         */
        public static final int[] attrs14 = new int[] {
                2130969283, 2130969286,
        };
        /**
         * attrs15 is the longest array here. Its six entries give TypedArray indices 0 through 5.
         */
        public static final int[] attrs15 = new int[] {
                2130968631, 2130968855, 2130969091, 2130969240, 2130969263, 2130969401,
        };
        public static final int[] attrs16 = new int[] {
                2130968871, 2130969092,
        };
        public static final int[] attrs17 = new int[] {
                2130968768, 2130969493,
        };
        public static final int[] attrs18 = new int[] {};
        /**
         * attrs19 mixes ids of two magnitudes, with the smaller ones first, keeping ascending
         * order. Its five entries map to indices 0 through 4.
         */
        public static final int[] attrs19 = new int[] {
                16842972, 16843551, 2130969133, 2130969263, 2130969616,
        };
        /**
         * 2130968817 appears here and as the first entry of attrs24. The same id sits at index 1
         * in this array and at index 0 there, so an index is only meaningful together with its
         * array.
         */
        public static final int[] attrs20 = new int[] {
                16842960, 2130968817,
        };
        /**
         * A single-entry array, like attrs26 below, exposes only index 0.
         */
        public static final int[] attrs21 = new int[] {
                2130968873,
        };
        public static final int[] attrs22 = new int[] {};
        public static final int[] attrs23 = new int[] {};
        /**
         * Five entries, indices 0 through 4, with 2130968817 at index 0.
         */
        public static final int[] attrs24 = new int[] {
                2130968817, 2130969361, 2130969362, 2130969363, 2130969364,
        };
        public static final int[] attrs25 = new int[] {};
        /**
         * Another one-entry array, so only index 0 is valid for a TypedArray built from it.
         */
        public static final int[] attrs26 = new int[] {
                2130968812,
        };
    }

    /**
     * Holds two resource id constants. With the private constructor below, the class exists only
     * for its static fields.
     */
    public static final class ResourceIds {
        /**
         * secondId exceeds firstId by 2131297663 − 2131297090 = 573.
         */
        public static final int firstId = 2131297090;
        public static final int secondId = 2131297663;
    
        /**
         * Private and empty, so no code outside this class can create an instance.
         */
        private ResourceIds() {
        }
    }
}
