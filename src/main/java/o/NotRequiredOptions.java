package o;

/** Options of a Play services API that asks for none of its own (o.ClientApi.Options). */
public interface NotRequiredOptions extends ClientApi.Options {
}
