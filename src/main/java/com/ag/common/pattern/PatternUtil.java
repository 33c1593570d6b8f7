package com.ag.common.pattern;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class PatternUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 手机号合法时返回该号码（去掉首尾空格），否则返回 ""
     */
    public static String checkMobile(String mobile) {
        if (mobile == null)
            return "";
        String value = mobile.trim();
        return MOBILE.matcher(value).matches() ? value : "";
    }
}
