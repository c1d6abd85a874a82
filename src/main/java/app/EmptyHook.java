/*
 * Scheduler.Hook implementation that declares no members of its own.
 */
package app;

final class EmptyHook implements Scheduler.Hook {}
