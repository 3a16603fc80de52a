/*
 * imge strips the image marker and every parenthesis, so "![图片](a.png)" becomes "a.png".
 */
package com.syvavel.im.util;

public class FormatUtil {
    public static String imge(String s) {
        String s1 = s.replace("![图片]", "");
        String s2 = s1.replace("(", "");
        String s3 = s2.replace(")", "");
        return s3;
    }
    public static String cid(String s){
        return s.replace(" [GT-PUSH]", "");
    }
}
