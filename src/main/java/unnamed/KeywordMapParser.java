/*
 * Builds an immutable map from a compact trie string with the recursive parseInto. Nested segments
 * extend the current path, and each delimiter other than '&' stores the reversed path text as a
 * key. parse repeatedly calls parseInto on the unconsumed rest, and each call reports how many
 * characters it used.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;

@GwtCompatible
public class KeywordMapParser {
	public static void swap(final char[] array, final int n, final int n2) {
		final char c = array[n];
		array[n] = array[n2];
		array[n2] = c;
	}

	/**
	 * Uses an empty separator, so the stacked fragments join directly into one key.
	 */
	public static final Joiner joiner = Joiner.on("");

	// Reverses the characters while keeping surrogate pairs in order
	public static CharSequence reverse(final CharSequence charSequence) {
		final int length = charSequence.length();
		if (length <= 1) {
			return charSequence;
		}
		final char[] array = new char[length];
		array[0] = charSequence.charAt(length - 1);
		for (int i = 1; i < length; ++i) {
			array[i] = charSequence.charAt(length - 1 - i);
			if (Character.isSurrogatePair(array[i], array[i - 1])) {
				swap(array, i - 1, i);
			}
		}
		return new String(array);
	}

	// Pushes the reversed segment before the next delimiter onto the stack and
	// recurses into nested segments; returns the number of characters consumed
	public static int parseInto(final List<CharSequence> stack,
			final CharSequence charSequence,
			final ImmutableMap.Builder<String, ParseAction> builder) {
		final int length = charSequence.length();
		int i = 0;
		char c = '\0';
		for (; i < length; ++i) {
			c = charSequence.charAt(i);
			if (c == '&' || c == '?' || c == '!' || c == ':' || c == ',') {
				break;
			}
		}
		// Each fragment is reversed and inserted at the front, so joining the stack gives the
		// whole path reversed: fragments "ab" then "c" give ["c","ba"] and the key "cba".
		stack.add(0, reverse(charSequence.subSequence(0, i)));
		// '&' stores nothing and only opens children. The other four delimiters map the key to the
		// action for that character, and an empty key is skipped.
		if (c == '!' || c == '?' || c == ':' || c == ',') {
			final String join = joiner.join(stack);
			if (join.length() > 0) {
				builder.put(join, ParseAction.fromChar(c));
			}
		}
		++i;
		// '?' and ',' end the node without children. After '!', ':' or '&', children are parsed
		// until a '?' or ',' closes the group. "ab:c,," stores "ba" for ':' and "cba" for ',',
		// then returns 6.
		if (c != '?' && c != ',') {
			while (i < length) {
				i += parseInto(stack, charSequence.subSequence(i, length), builder);
				if (charSequence.charAt(i) == '?'
						|| charSequence.charAt(i) == ',') {
					++i;
					break;
				}
			}
		}
		// Pops this node's fragment, so the next sibling builds on the parent's path.
		stack.remove(0);
		return i;
	}

	public static ImmutableMap<String, ParseAction> parse(final CharSequence charSequence) {
		final ImmutableMap.Builder<String, ParseAction> builder = ImmutableMap.builder();
		final int length = charSequence.length();
		int n = 0;
		while (n < length) {
			n += parseInto(Lists.<CharSequence>newLinkedList(), charSequence
					.subSequence(n, length), builder);
		}
		return builder.build();
	}
}
