package app;

/** CameraX's surface configuration: the kind and size class of one output surface (app.SizeResolver). */
public class SizeSpec {
}
