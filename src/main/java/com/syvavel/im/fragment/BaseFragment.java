/*
 * Empty subclass giving this module's fragments the shared buyer_module base.
 */
package com.syvavel.im.fragment;

public abstract class BaseFragment extends com.syvavel.buyer_module.fragment.BaseFragment {
}
