package app;

/** A source whose values app.DelegatingSource forwards: its base and five values. */
interface Source {
    Object getBase();

    LocationRequest getLocationRequest();

    WebResponse getWebResponse();

    ExtendMotionSpec getExtendMotionSpec();

    ChipSpacing getChipSpacing();

    CloseIcon getCloseIcon();
}
