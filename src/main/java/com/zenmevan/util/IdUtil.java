package com.zenmevan.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 生成 View id（API 17 以下没有 View.generateViewId）
 */
public class IdUtil {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static int generateViewId() {
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt 生成的 id 以 0x7f 开头，这里只用 0x00FFFFFF 以内的值
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
