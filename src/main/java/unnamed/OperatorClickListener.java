/*
 * Appends the label of the tapped operator button to the calculator display, but only right after
 * an amount and when no error is shown.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import info.zalmenia.inventory.helper.Calculator;

public class OperatorClickListener implements View.OnClickListener {
    public final Calculator calculator;

    public OperatorClickListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        // An operator is appended only after an amount, so two operators never follow each other.
        if (Calculator.getHasAmount(calculator) && !Calculator.getHasError(calculator)) {
            Calculator.getDisplayText(calculator).append(((Button) view).getText());
            // With hasAmount false, further operator taps do nothing until the flag is set again.
            Calculator.setHasAmount(calculator, false);
            Calculator.setResultShown(calculator, false);
        }
    }
}
