/*
 * Singleton whose isSame walks two FunctionVO lists in step and recursively compares their checked
 * flags and child lists.
 */
package helper;

import com.tallevia.etermclouds.flow.model.FunctionVO;

import java.util.List;
import java.util.Objects;

/** Compares the ticks of two function trees. */
public class FunctionHelper {
    private static final FunctionHelper INSTANCE = new FunctionHelper();

    public static FunctionHelper getInstance() {
        return INSTANCE;
    }

    public boolean isSame(List<FunctionVO> first, List<FunctionVO> second) {
        // Two nulls are equal, but a null against any list is not, even an empty one.
        if (first == null || second == null) return first == second;
        if (first.size() != second.size()) return false;
        for (int i = 0; i < first.size(); i++) {
            FunctionVO a = first.get(i), b = second.get(i);
            // Order matters: the same items in another order count as different.
            if (!Objects.equals(a.getIsChecked(), b.getIsChecked()) || !isSame(a.getDetails(), b.getDetails())) return false;
        }
        return true;
    }
}
