package com.ray.common.util;

import java.math.BigDecimal;

public class NumberUtils {

    /** Fen to yuan without trailing zeros: 1990 -> "19.9", 2000 -> "20", 1999 -> "19.99". */
    public static String fenToYuan(long fen) {
        return BigDecimal.valueOf(fen, 2).stripTrailingZeros().toPlainString();
    }
}
