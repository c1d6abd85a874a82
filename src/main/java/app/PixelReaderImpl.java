package app;

/** The PixelReader with the middle threshold. */
public class PixelReaderImpl extends PixelReader {
}
