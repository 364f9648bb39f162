/*
 * Runnable that finishes a load on a rowList: it clears items when asked, sets resumed or
 * refreshed to true when their flags are set, then clears loading.
 */
package unnamed;

public class PostLoadTask implements Runnable {
    public final rowList owner;
    public final boolean clearFirst;
    public final boolean resumeFlag;
    public final boolean refreshFlag;

    public PostLoadTask(rowList owner, boolean clearFirst, boolean resumeFlag, boolean refreshFlag) {
        this.owner = owner;
        this.clearFirst = clearFirst;
        this.resumeFlag = resumeFlag;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public void run() {
        if (clearFirst) {
            owner.items.clear();
        }
        // A false flag leaves resumed or refreshed as they were; they are never set back to false
        // here.
        if (this.resumeFlag)
            rowList.setResumed(owner, true);
        if (refreshFlag) {
            rowList.setRefreshed(owner, true);
        }
        // Done last, so loading turns false only after the other updates.
        rowList.setLoading(owner, false);
    }
}
