package unnamed;

/**
 * Base for values that carry a single int.
 */
public abstract class BaseIntValue {
	public final int _value;

	/**
	 * The int is stored unchanged and exposed through both the public field and getValue.
	 */
	public BaseIntValue(int value) {
		_value = value;
	}

	public int getValue() {
		return _value;
	}
}
