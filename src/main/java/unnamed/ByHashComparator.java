/*
 * Orders group items by the decimal string form of their hashes, compared as text rather than as
 * numbers.
 */
package unnamed;

import java.util.Comparator;

public class ByHashComparator implements Comparator<GroupItem> {
        public final DateFragment owner;

        public ByHashComparator(DateFragment owner) {
            this.owner = owner;
        }

        @Override
        public int compare(GroupItem lhs, GroupItem rhs) {
            // Text order differs from numeric order: 10 sorts before 9 because '1' is less than
            // '9', and -5 sorts before 3 because '-' comes before digits.
            String foo = String.valueOf(lhs.getHash());
            return foo.compareTo(String.valueOf(rhs.getHash()));
        }
    }
