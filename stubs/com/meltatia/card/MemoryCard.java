package com.meltatia.card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * MemoryCard: a kind of card.
 */
public interface MemoryCard extends Card {
}
