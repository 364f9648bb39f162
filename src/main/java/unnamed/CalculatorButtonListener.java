/*
 * Appends the pressed button's label to a calculator's display, or replaces the display text with
 * it when the calculator is in an error state, clearing that state. Either way, the calculator is
 * then flagged as holding an amount.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import info.zalmenia.inventory.helper.Calculator;

public class CalculatorButtonListener implements Button.OnClickListener {
    public final Calculator calculator;

    public CalculatorButtonListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(final View view) {
        final Button button = (Button) view;
        if (Calculator.getHasError(calculator)) {
            Calculator.getDisplayText(calculator).setText(button.getText());
            Calculator.setHasError(calculator,false);
        } else {
            Calculator.getDisplayText(calculator).append(button.getText());
        }
        Calculator.setHasAmount(calculator,true);
    }
}
