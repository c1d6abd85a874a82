package o;

/** A map field's default entry, as a message schema hands it to o.TransactionResponseHelper. */
public class EntryMetadata {
}
