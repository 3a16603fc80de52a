/*
 * Empty subclass giving this module's activities the shared buyer_module base.
 */
package com.syvavel.im.ui.activity;

public abstract class BaseActivity extends com.syvavel.buyer_module.ui.activity.BaseActivity {
}
