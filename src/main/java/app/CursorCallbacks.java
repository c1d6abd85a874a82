package app;

/** What a screen loading cursors answers to (app.ItemListFragment implements it; no member is called). */
public interface CursorCallbacks {
}
