/*
 * The fragment's activity is read once, at construction, and handed to HelpWebViewClient5.
 */
package unnamed;

// Keeps links of ReportFragment2's help page inside the help view.
public class HelpWebViewClient3 extends HelpWebViewClient5 {

    public HelpWebViewClient3(ReportFragment2 fragment) {
        super(fragment.getActivity());
    }
}
