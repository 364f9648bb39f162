/*
 * Handles a tap on the Calculator's decimal key. A point is added only when the calculator has no
 * error and its result-shown flag is false. After appending, it clears has-amount and sets
 * result-shown, so further taps are ignored while that flag stays set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import info.zalmenia.inventory.helper.Calculator;

public class CalculatorDecimalClickListener implements View.OnClickListener {

    public final Calculator calculator;

    public CalculatorDecimalClickListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View v) {
        if (!Calculator.getHasError(calculator) && !Calculator.getResultShown(calculator)) {
            TextView display;
            String text;
            // With an amount already present, only the bare point is appended.
            if (Calculator.getHasAmount(calculator)) {
                display = Calculator.getDisplayText(calculator);
                text = ".";
            } else {
                // If user doesn't already have one on the screen then automatically add a leading zero
                display = Calculator.getDisplayText(calculator);
                text = "0.";
            }
            display.append(text);
            Calculator.setHasAmount(calculator, false);
            Calculator.setResultShown(calculator, true);
        }
    }
}
