/*
 * Accepts only classpath entries whose class name has no dollar sign, which leaves out nested
 * classes, since their binary names contain one.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class TopLevelClassFilter implements Predicate<ClassPath.ClassInfo> {
    @Override
    public boolean apply(ClassPath.ClassInfo info) {
        return info.className.indexOf('$') == -1;
    }
}
