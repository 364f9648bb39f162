package unnamed;

// A screen that shows the dialog ClickTargetListenerB closes.
public interface ClickOwner {
}
