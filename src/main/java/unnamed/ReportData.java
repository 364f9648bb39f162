/*
 * Holds one static list of GroupItem that is shared by every caller in the process; nothing in
 * this class clears or replaces it.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The shared report list that a group filter searches instead of its own groups when it holds
 * entries.
 */
public class ReportData {
    public static ArrayList<GroupItem> groupItems = new ArrayList<>();
}
