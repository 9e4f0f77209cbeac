package app.common;

/** Notified when the battery optimisation dialog's settings button is clicked. */
public interface DialogHost {
    /**
     * Runs before any settings screen is opened.
     */
    void onDialogClick();
}
