/*
 * Plain holder whose only state is the final fragment reference.
 */
package unnamed;

// Holds the report page that RefreshRunnable3 reloads.
public class RefreshOwner {
    public final ReportFragment fragment;

    public RefreshOwner(ReportFragment fragment) {
        this.fragment = fragment;
    }
}
