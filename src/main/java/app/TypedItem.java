package app;

/** An item of a given type, the one entry of an app.SingleItemGroup (no members of its own are called). */
public class TypedItem extends Item {
}
