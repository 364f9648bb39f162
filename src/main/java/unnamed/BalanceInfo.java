/*
 * Plain holder of an icon resource id and two display strings, filled once by the constructor and
 * read through getters.
 */
package unnamed;

// A balance for display: direction icon (debit/credit arrow), amount text and currency.
public class BalanceInfo {
    public int directionIcon;
    public String amountText;
    public String currencyText;

    public BalanceInfo(int directionIcon, String amountText, String currencyText) {
        this.directionIcon = directionIcon;
        this.amountText = amountText;
        this.currencyText = currencyText;
    }

    /**
     * A drawable resource id as passed in, used for the debit or credit arrow.
     */
    public int getDirectionIcon() {
        return directionIcon;
    }

    public String getAmountText() {
        return amountText;
    }

    public String getCurrencyText() {
        return currencyText;
    }
}
