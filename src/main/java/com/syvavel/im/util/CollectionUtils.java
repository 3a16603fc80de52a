/*
 * Computes a list difference on a copy, keeping a's order and leaving both arguments unchanged.
 */
package com.syvavel.im.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CollectionUtils {

    /** The elements of a that are not in b. */
    public static Collection diff(List<String> a, List<String> b) {
        List<String> rest = new ArrayList<>(a);
        // removeAll drops every occurrence of each value in b, so duplicates of a matched value
        // all go.
        rest.removeAll(b);
        return rest;
    }
}
