package o;

/** A bitmap drawing command: the left and right x of what it draws, and the width it may not pass. */
public interface BitmapCommand {
    int getLeft();

    int getRight();

    long getLimit();
}
