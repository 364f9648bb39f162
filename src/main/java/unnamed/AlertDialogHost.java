package unnamed;

// A screen that shows the dialog NoOpDialogClickListener2 closes.
public interface AlertDialogHost {
}
