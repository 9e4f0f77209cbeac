package app.ui.callback;

/**
 * marker interface
 */
public interface Marker {
}
