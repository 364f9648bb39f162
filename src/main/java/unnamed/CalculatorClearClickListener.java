/*
 * Click handler that empties the calculator's display text and sets its amount, error and
 * result-shown flags to false, returning it to a blank state.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Calculator;

public class CalculatorClearClickListener implements android.view.View.OnClickListener {
    public CalculatorClearClickListener(Calculator calculator){
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view){
        Calculator.getDisplayText(calculator).setText("");
        Calculator.setHasAmount(calculator, false);
        Calculator.setHasError(calculator, false);
        Calculator.setResultShown(calculator, false);
    }

    public final Calculator calculator;
}
