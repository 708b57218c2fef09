/*
 * Translates between the e_2 constants DEFAULT, VERY_LOW and HIGHEST and the integers 0, 1 and 2
 * in both directions, using two tables filled once in the static block.
 */
package app.priority;

import android.util.SparseArray;

import java.util.HashMap;

import o5.e_2;

public final class PriorityMapping {

    public static final SparseArray<e_2> valueToPriority = new SparseArray<>();
    public static final HashMap<e_2, Integer> priorityToValue = new HashMap<>();

    static {
        priorityToValue.put(e_2.DEFAULT, 0);
        priorityToValue.put(e_2.VERY_LOW, 1);
        priorityToValue.put(e_2.HIGHEST, 2);

        // The reverse table is derived from the forward one, so adding a pair to priorityToValue
        // is enough to keep both tables in step.
        for (e_2 priority: priorityToValue.keySet()) {
            valueToPriority.append(priorityToValue.get(priority), priority);
        }
    }

    public static int toValue(e_2 priority) {
        Integer value = priorityToValue.get(priority);

        if (value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }

        return value;
    }

    /**
     * Only 0, 1 and 2 resolve; any other int throws.
     */
    public static e_2 fromValue(int value) {
        e_2 priority = valueToPriority.get(value);

        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }

        return priority;
    }

}
