package app;

/** app.SheetPanel's cache colour (no member called). */
public class CacheColorHolder {
}
