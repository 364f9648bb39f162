package unnamed;

// A screen whose list dialog ProductDialogCloseListener closes.
public interface ListDialogHost {
}
