/*
 * Removes the last character of the calculator display and keeps the calculator's entry flags in
 * step with what is left. The flags change through Calculator's static accessors, and the whole
 * press is ignored while the calculator holds an error or the display is empty. Each step depends
 * on the character being removed and on the one that becomes last.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Calculator;

public class CalculatorBackspaceListener implements android.view.View.OnClickListener {
    public final Calculator calculator;

    public CalculatorBackspaceListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        int length = Calculator.getDisplayText(this.calculator).getText().length();
        if (!Calculator.getHasError(this.calculator) && length >= 1) {
            // If the removed character is a dot or one of the four operators, the result-shown
            // flag is cleared and the has-amount flag is set before the removal. For example,
            // "12+" becomes "12" with these flags.
            if (Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals(".") || Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("*") || Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("+") || Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("/") || Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("-")) {
                Calculator.setResultShown(this.calculator, false);
                Calculator.setHasAmount(this.calculator, true);
            }
            Calculator.getDisplayText(this.calculator).setText(Calculator.getDisplayText(this.calculator).getText().toString().substring(0, length - 1));
            // The length is read again because the checks below look at the new last character.
            length = Calculator.getDisplayText(this.calculator).getText().length();
            // If the display is now empty, the flags keep the values set above.
            if (length >= 1) {
                // Example: "1.5" becomes "1.", so result-shown is set and has-amount is cleared.
                if (Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals(".")) {
                    Calculator.setResultShown(this.calculator, true);
                } else if (!Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("*") && !Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("+") && !Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("/") && !Calculator.getDisplayText(this.calculator).getText().toString().substring(length - 1, length).equals("-")) {
                    // A trailing digit or any other character leaves the flags untouched. So "123"
                    // becomes "12" with no flag change.
                    return;
                } else {
                    Calculator.setResultShown(this.calculator, false);
                }
                // Reached for a trailing dot or operator. In both cases has-amount ends up false.
                Calculator.setHasAmount(this.calculator, false);
            }
        }
    }
}
