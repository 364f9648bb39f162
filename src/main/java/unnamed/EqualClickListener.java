/*
 * When the equals button is clicked, runs the Calculator's evaluation through the static
 * callEvaluate; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import info.zalmenia.inventory.helper.Calculator;

public class EqualClickListener implements View.OnClickListener {
    public final Calculator calculator;

    public EqualClickListener(Calculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public void onClick(View view) {
        Calculator.callEvaluate(calculator);
    }
}
