/*
 * A static, non-final version number set to 1.0, writable by any code.
 */
package com.syvavel.im.util;

public class Version_Number_Util {
    public static double Version_Number_Util = 1.0;
}
