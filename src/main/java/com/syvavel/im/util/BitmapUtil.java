/*
 * Makes the buyer module's bitmap helpers available under this package, adding nothing.
 */
package com.syvavel.im.util;

public class BitmapUtil extends com.syvavel.buyer_module.util.BitmapUtil {
}
