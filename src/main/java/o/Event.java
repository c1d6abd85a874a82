package o;

/** An event that ScoreTable scores (1.0, or a CountedEvent's share). */
interface Event {
}
