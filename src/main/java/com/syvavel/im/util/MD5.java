/*
 * Subclasses com.syvavel.buyer_module.util.MD5 in this package and adds no members.
 */
package com.syvavel.im.util;

public class MD5 extends com.syvavel.buyer_module.util.MD5 {
}
