/*
 * Turns an integer code into one of four distinct display-name strings through a stateless switch;
 * any code outside 0 to 4 matches no case and the method returns null.
 */
package com.syvavel.business_buyer_module.util;

public class Platform_Util {
    /**
     * This is a static method, not a constructor, because it declares a return type; codes 0 and 4
     * return the same string.
     */
    public static String Platform_Util(int util){
        String Platform=null;
        switch (util){
            case 0:
                Platform="抖音";
                break;
            case 1:
                Platform="天猫";
                break;
            case 2:
                Platform="京东";
                break;
            case 3:
                Platform="拼多多";
                break;
            case 4:
                Platform="抖音";
                break;

        }

        return Platform;
    }
}
