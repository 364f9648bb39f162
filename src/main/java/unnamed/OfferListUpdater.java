/*
 * Runnable that reloads an Offer_edit screen's offers. It takes the search view text as the new
 * key and sets offerEdit.category from dbHelper.getCategoryName of that text. It then runs one of
 * three dbHelper loaders, chosen by the stock check, filterAll and search mode, and stores what it
 * returns in offerEdit.results.
 */
package unnamed;

import info.zalmenia.inventory.activity.Offer_edit;

public class OfferListUpdater implements Runnable {
    public final Offer_edit offerEdit;
    public final String category;
    public final int position;

    public OfferListUpdater(Offer_edit offerEdit, String category, int position) {
        this.offerEdit = offerEdit;
        this.category = category;
        this.position = position;
    }

    @Override
    public void run() {
        offerEdit.key= (Offer_edit.getSearchView(offerEdit).getText().toString() == null) ? offerEdit.dbHelper.getCategoryKey(offerEdit.category) : Offer_edit.getSearchView(offerEdit).getText().toString();
        offerEdit.category= (Offer_edit.getSearchView(offerEdit).getText().toString() == null) ? offerEdit.category : offerEdit.dbHelper.getCategoryName(
                Offer_edit.getSearchView(offerEdit).getText().toString());
        // Branches are tried in order. Stock checked with filterAll uses loadOffersById whatever
        // the mode. Mode 1 with stock checked and no filterAll uses loadOffersByMode. Mode 8, or
        // mode 2 without filterAll, uses loadOffersByPeriod. Any other case, such as mode 2 with
        // filterAll and stock unchecked, leaves results as they were.
        if (Offer_edit.getStockCheck(offerEdit).isChecked() && offerEdit.filterAll) {
            // category here is this runnable's own constructor field, not the offerEdit.category
            // just set above.
            offerEdit.results = offerEdit.dbHelper.loadOffersById(String.valueOf(offerEdit.offerId), category, Offer_edit.getSearchView(offerEdit).getText().toString() == null ? offerEdit.dbHelper.getCategoryKey(offerEdit.category) : Offer_edit.getSearchView(offerEdit).getText().toString());
        } else if (Offer_edit.getSearchMode(offerEdit) == 1 && Offer_edit.getStockCheck(offerEdit).isChecked() && !offerEdit.filterAll) {
            offerEdit.results = offerEdit.dbHelper.loadOffersByMode(String.valueOf(Offer_edit.getCurrentId(offerEdit)), "0", Offer_edit.getSearchView(offerEdit).getText().toString());
        } else if (Offer_edit.getSearchMode(offerEdit) == 8 || (Offer_edit.getSearchMode(offerEdit) == 2 && !offerEdit.filterAll)) {
            offerEdit.results = offerEdit.dbHelper.loadOffersByPeriod(String.valueOf(position), category, Offer_edit.getSearchView(offerEdit).getText().toString() == null ? offerEdit.dbHelper.getCategoryKey(offerEdit.category) : Offer_edit.getSearchView(offerEdit).getText().toString());
        }
    }
}
