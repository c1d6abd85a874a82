package com.meltatia.card;

/**
 * Stand-in for the Meltatia (WizarPOS-style) terminal SDK, which the app embeds in part and whose API is not served by any registry.
 * SLE4442Card: a memory card with a protected zone.
 */
public interface SLE4442Card extends MemoryCard {
}
