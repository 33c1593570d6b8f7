package com.ag.common.other;

/**
 * 字符串安全转换
 */
public class StringUtils {

    /**
     * null 转为 ""
     */
    public static String SafeString(String value) {
        return value == null ? "" : value;
    }

    /**
     * 转 int，失败返回默认值
     */
    public static int SafeInt(Object value, int defValue) {
        if (value == null)
            return defValue;
        if (value instanceof Number)
            return ((Number) value).intValue();
        try {
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 转 float，失败返回默认值
     */
    public static float SafeFloat(String value, float defValue) {
        if (value == null)
            return defValue;
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * 转 double，失败返回默认值
     */
    public static double SafeDouble(String value, double defValue) {
        if (value == null)
            return defValue;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return defValue;
        }
    }
}
