package o;

/** How the text prompts are set up: the shared mode flags (the low four bits are the kind) and each prompt's detail. */
public final class PromptConfig {
    public static int flags;
    public java.lang.String detail = "";
}
