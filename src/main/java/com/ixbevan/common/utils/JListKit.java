/*
 * Treats a null list and a zero-size list alike as empty, so callers need only one check.
 */
package com.ixbevan.common.utils;

import java.util.List;

public class JListKit {
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
