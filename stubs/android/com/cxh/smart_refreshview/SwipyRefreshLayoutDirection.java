// Stand-in for the smart_refreshview pull-to-refresh library, which no registry serves: the pull's direction.
package com.cxh.smart_refreshview;

public enum SwipyRefreshLayoutDirection {
    TOP,
    BOTTOM
}
