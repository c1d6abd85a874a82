package app;

/** A value of an app.Source (app.DelegatingSource forwards it). */
interface ChipSpacing {
}
