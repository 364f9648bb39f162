/*
 * Search box listener shared by several list screens. Each constructor sets only its own target,
 * so the constructor chosen decides which screen is filtered. Text changes and submits go first to
 * filterOther, which handles the Offers, BranchList_edit, statement or Bills2 target. Only when
 * none of these is set does the item report owner get the filtering and footer updates. Both
 * callbacks return false.
 */
package unnamed;

import info.zalmenia.inventory.activity.Bills2;
import info.zalmenia.inventory.activity.Offers;
import info.zalmenia.inventory.old.BranchList_edit;

public class SearchQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
  public final ItemReportFragment owner;

  // the list screens that share this listener; only the one given is set
  public Offers offers;
  public BranchList_edit branchList;
  public CustomerStatementFragment statement;
  public Bills2 bills;

  public SearchQueryListener(ItemReportFragment owner) {
    this.owner = owner;
  }

  public SearchQueryListener(Offers offers) { this.owner = null; this.offers = offers; }
  public SearchQueryListener(BranchList_edit branchList) { this.owner = null; this.branchList = branchList; }
  public SearchQueryListener(CustomerStatementFragment statement) { this.owner = null; this.statement = statement; }
  public SearchQueryListener(Bills2 bills) { this.owner = null; this.bills = bills; }

  /** Filters whichever screen this listener serves. */
  public boolean filterOther(String text, boolean submitted) {
    if (offers != null) {
      offers.applyFilter(text);
      // The footer mode is 0 after a submit or while text is present, and 1 only when a change
      // leaves the text empty.
      offers.updateFooterSum(submitted || !android.text.TextUtils.isEmpty(text) ? 0 : 1);
    } else if (branchList != null) {
      branchList.filterList(text);
    } else if (statement != null) {
      statement.filterList(text);
    } else if (bills != null) {
      bills.filterBills(text);
      bills.updateFooter(submitted || !android.text.TextUtils.isEmpty(text) ? 0 : 1);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    if (filterOther(newText, false)) return false;
    android.util.Log.d("search=", "onQueryTextChange");
    android.util.Log.d("search=", "onQueryTextChange");
    if (android.text.TextUtils.isEmpty(newText)) {
      // Clearing the text sets footer mode 1 before the list is filtered with the empty text.
      owner.updateFooter(1);
    }
    owner.filterList(newText);
    android.text.TextUtils.isEmpty(newText);
    return false;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    if (filterOther(query, true)) return false;
    // A submit does not filter the owner's list again; it only sets footer mode 0.
    owner.updateFooter(0);
    return false;
  }
}
