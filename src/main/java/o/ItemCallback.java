package o;

/** Takes each item handed to it. */
interface ItemCallback {
    void accept(Object item);
}
