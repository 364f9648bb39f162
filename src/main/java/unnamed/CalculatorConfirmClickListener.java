/*
 * Forwards a click on the calculator's confirm button to Calculator's static callConfirmResult for
 * the calculator it was built with.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Calculator;

public class CalculatorConfirmClickListener implements View.OnClickListener {
    public final Calculator calculator;

    public CalculatorConfirmClickListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        Calculator.callConfirmResult(calculator);
    }
}
