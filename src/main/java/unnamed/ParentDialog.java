package unnamed;

// A dialog owner whose dialog DismissClickListener closes.
public interface ParentDialog {
}
