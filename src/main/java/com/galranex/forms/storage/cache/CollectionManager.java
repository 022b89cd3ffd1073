/*
 * Static holder for one process-wide collection; set must be called before get or printSnapshot,
 * which otherwise find null.
 */
package com.galranex.forms.storage.cache;

public class CollectionManager {
    private static BaseCollection collection;

    public static BaseCollection get() {
        return collection;
    }

    public static void set(BaseCollection col) {
        collection = col;
    }

    /**
     * Appends a header and then the collection's own summary to the same builder.
     */
    public static void printSnapshot(StringBuilder sb) {
        sb.append("Instance Collection:\n");
        CollectionManager.get().toString(sb);
    }
}
