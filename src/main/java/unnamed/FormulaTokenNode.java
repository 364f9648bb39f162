/*
 * Tree of formula tokens that is flattened into a Ptg array. Each node counts itself plus its
 * subtree's tokens when built; toPtgArray sizes a buffer from that count, and writeTo appends
 * children before the parent token, except memory tokens, which come first. IF nodes reserve
 * placeholder slots that writeIf fills with attribute tokens whose distances it measures from the
 * buffer.
 */
package unnamed;

import org.apache.poi.hssf.record.formula.ArrayPtg;
import org.apache.poi.hssf.record.formula.AttrPtg;
import org.apache.poi.hssf.record.formula.FuncVarPtg;
import org.apache.poi.hssf.record.formula.MemAreaPtg;
import org.apache.poi.hssf.record.formula.MemFuncPtg;
import org.apache.poi.hssf.record.formula.Ptg;

/**
 * Node in Formula's tree of tokens.
 * 
 */
public final class FormulaTokenNode {

	public final Ptg token;
	public final FormulaTokenNode[] children;
	public final int tokenCount;
	public boolean ifNode = false;

	public FormulaTokenNode(Ptg token) {
		this(token, EMPTY_CHILDREN);
	}

	public FormulaTokenNode(Ptg token, FormulaTokenNode node0) {
		this(token, new FormulaTokenNode[] { node0 });
	}

	public FormulaTokenNode(Ptg token, FormulaTokenNode node0, FormulaTokenNode node1) {
		this(token, new FormulaTokenNode[] { node0, node1 });
	}

	public FormulaTokenNode(Ptg token, FormulaTokenNode[] children) {
		if (token == null) {
			throw new IllegalArgumentException("token must not be null");
		}
		this.token = token;
		this.children = children;
		this.ifNode = isIf(token);
		int count = 1;
		for (int i = 0; i < children.length; i++) {
			count += children[i].getTokenCount();
		}
		// IF writes one attribute slot per child, two without an else and three with one, matching
		// the placeholders reserved in writeIf.
		if (ifNode) {
			count += children.length; // Attr nodes
		}
		tokenCount = count;
	}

	public static final FormulaTokenNode[] EMPTY_CHILDREN = {};

	public static boolean isIf(Ptg ptg) {
		return (ptg instanceof FuncVarPtg && "IF".equals(((FuncVarPtg) ptg).getName()));
	}

	public static Ptg[] toPtgArray(FormulaTokenNode node) {
		PtgBuffer buf = new PtgBuffer(node.getTokenCount());
		node.writeTo(buf);
		return buf.getTokens();
	}

	public FormulaTokenNode[] getChildren() {
		return children;
	}

	/**
	 * Byte size of the subtree, counting an ArrayPtg as 8 instead of its own size; attribute
	 * tokens added for IF are not counted.
	 */
	public int getSize2() {

		int cnt = 0;

		if (this.token instanceof ArrayPtg) {
			cnt += 8;
		} else {
			cnt += this.token.getSize();
		}

		for (int i = 0; i < this.children.length; i++) {
			cnt += this.children[i].getSize2();
		}

		return cnt;
	}

	public Ptg getToken() {
		return token;
	}

	public final int getTokenCount() {
		return tokenCount;
	}

	public final void writeIf(PtgBuffer buf) {
		this.getChildren()[0].writeTo(buf);

		// Reserves an empty slot after the condition for the IF attribute; nextIndex moves past it
		// without writing.
		int ifAttrPos = buf.nextIndex();
		this.getChildren()[1].writeTo(buf);

		int ifSkipPos = buf.nextIndex();
		Ptg ifAttr;
		// 4 is the size of an attr token
		int ifDist = buf.sizeBetween(ifAttrPos + 1, ifSkipPos) + 4;

		if (this.getChildren().length > 2) {
			this.getChildren()[2].writeTo(buf);

			int elseSkipPos = buf.nextIndex();
			Ptg ifSkip;
			int elseDist = buf.sizeBetween(ifSkipPos + 1, elseSkipPos) + 4;
			Ptg elseSkip;
			ifAttr = AttrPtg.createIf(ifDist);
			// Example: an else branch of 10 bytes gives elseDist 14 and a skip of 17.
			ifSkip = AttrPtg.createSkip(elseDist + 4 - 1);
			elseSkip = AttrPtg.createSkip(3);

			buf.setPlaceholder(ifAttrPos, ifAttr);
			buf.setPlaceholder(ifSkipPos, ifSkip);
			buf.setPlaceholder(elseSkipPos, elseSkip);
		} else {
			ifAttr = AttrPtg.createIf(ifDist);
			Ptg ifSkip = AttrPtg.createSkip(3);
			buf.setPlaceholder(ifAttrPos, ifAttr);
			buf.setPlaceholder(ifSkipPos, ifSkip);
		}
		// The IF function token comes last, after all branches and attribute slots.
		buf.append(token);
	}

	public final void writeTo(PtgBuffer buf) {
		if (isIf(token)) {
			writeIf(buf);
			return;
		}
		// MemFunc and MemArea tokens precede their children; every other token follows them,
		// giving postfix order.
		boolean isMemFunc = token instanceof MemFuncPtg || token instanceof MemAreaPtg;
		if (isMemFunc) {
			buf.append(token);
		}
		for (int i = 0; i < getChildren().length; i++) {
			FormulaTokenNode child = getChildren()[i];
			child.writeTo(buf);
		}
		if (!isMemFunc) {
			buf.append(token);
		}
	}

	private static final class PtgBuffer {

		public final Ptg[] _tokens;
		public int position;

		/**
		 * The size must equal the root's token count; writing past it throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public PtgBuffer(int size) {
			_tokens = new Ptg[size];
			position = 0;
		}

		public int nextIndex() {
			return position++;
		}

		public int sizeBetween(int startIndex, int endIndex) {
			int result = 0;
			for (int i = startIndex; i < endIndex; i++) {
				result += _tokens[i].getSize();
			}
			return result;
		}

		/**
		 * Only empty slots may be filled; a slot already set throws, exposing a misplaced index.
		 */
		public void setPlaceholder(int index, Ptg token) {
			if (_tokens[index] != null) {
				throw new IllegalStateException("Invalid placeholder index (" + index + ")");
			}
			_tokens[index] = token;
		}

		public void append(Ptg token) {
			if (token == null) {
				throw new IllegalArgumentException("token must not be null");
			}
			_tokens[position] = token;
			position++;
		}

		public Ptg[] getTokens() {
			return _tokens;
		}
	}
}
