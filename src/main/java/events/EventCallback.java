/*
 * Carries no state: the constructor ignores its kind argument.
 */
package events;

public final class EventCallback {
    public EventCallback(int kind) {
    }
}
