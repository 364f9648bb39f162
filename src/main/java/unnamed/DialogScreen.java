package unnamed;

// A screen that shows the dialog NoOpDialogListener4 closes.
public interface DialogScreen {
}
