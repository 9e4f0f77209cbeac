package app.common;

/** Notified when the battery optimisation dialog's confirm button is clicked. */
public interface ConfirmHost {
    /**
     * Runs on every confirm click unless the host is null.
     */
    void onConfirmClick();
}
