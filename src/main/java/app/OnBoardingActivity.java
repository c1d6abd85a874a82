package app;

/**
 * The on-boarding screen; its button's click comes in through handleClick.
 */
public interface OnBoardingActivity {
    void onNextClick();

    static void handleClick(OnBoardingActivity activity) {
        activity.onNextClick();
    }
}
