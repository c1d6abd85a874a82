/*
 * A no-op Conductor singleton: wrap returns its argument unchanged and describe returns an empty
 * string whatever the flag.
 */
package o;

public final class NoConductor extends Conductor
{

    public static final Conductor INSTANCE = new NoConductor();

    private NoConductor() {
    }

    @Override
    public final ConductorState wrap(ConductorState wrapper)
    {
        return wrapper;
    }

    @Override
    public final String describe(boolean flag)
    {
        return "";
    }
}
