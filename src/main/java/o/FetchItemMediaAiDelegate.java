package o;

/** Marks a screen that item media (pictures) are handed to; o/MainActivity implements it and calls no member of it. */
public interface FetchItemMediaAiDelegate {
}
