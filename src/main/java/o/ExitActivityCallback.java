package o;

/** The answer to the exit screen's "print the refund ticket per item" question (button 0 = yes). */
final class ExitActivityCallback implements DialogBuilder.Callback {
    private final ExitActivity activity;

    ExitActivityCallback(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int result) {
        Boolean no = Boolean.FALSE;
        activity.close(Boolean.TRUE, Boolean.valueOf(result == 0), no);
    }
}
