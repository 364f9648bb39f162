/*
 * Orders Size values by the Scorer's score against desiredSize, highest score first.
 */
package unnamed;

import java.util.Comparator;

public class ScoreComparator implements Comparator<Size> {
        public final Scorer scorer;
        public final Size desiredSize;
        public ScoreComparator(Scorer s, Size d) {
            scorer = s;
            desiredSize = d;
        }
        @Override
        public int compare(Size a, Size b) {
            float scoreA = scorer.score(a, desiredSize);
            float scoreB = scorer.score(b, desiredSize);
            // Arguments are swapped for descending order: scores of 0.9 for a and 0.5 for b give a
            // negative result, so a sorts first.
            return Float.compare(scoreB, scoreA);
        }
    }
