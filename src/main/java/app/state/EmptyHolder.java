/*
 * Declares no fields or methods and carries no state.
 */
package app.state;

public final class EmptyHolder {
}
