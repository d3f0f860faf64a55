package com.norvivik.jbcar.utils;

import java.util.Locale;
import java.util.Random;

/**
 * Text helpers: lower-casing, and random full names for sample lists.
 */
public final class AutoNameUtil {
    private static final String SURNAMES = "赵钱孙李周吴郑王冯陈褚卫蒋沈韩杨朱秦尤许何吕施张";
    private static final String GIVEN = "伟芳娜敏静丽强磊军洋勇艳杰娟涛明超秀霞平刚桂英华";
    private static final Random random = new Random();

    public static String tolow(String text) {
        return text.toLowerCase(Locale.ROOT);
    }

    /**
     * A random surname followed by one or two random given-name characters.
     */
    public static String autoSurAndName() {
        StringBuilder name = new StringBuilder().append(SURNAMES.charAt(random.nextInt(SURNAMES.length())));
        int count = 1 + random.nextInt(2);
        for (int i = 0; i < count; i++) {
            name.append(GIVEN.charAt(random.nextInt(GIVEN.length())));
        }
        return name.toString();
    }
}
