package unnamed;

/** Holder for the remarks ItemRemarkLoader finds for Bill_edit. */
public class RemarkResult extends LookupState {
}
