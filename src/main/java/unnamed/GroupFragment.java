package unnamed;

// A group page that shows the dialog EmptyClickListener closes.
public interface GroupFragment {
}
