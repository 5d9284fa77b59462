// Stand-in for the in-app billing library's PurchaseInfo: the type only, as nothing is ever bought.
package com.anjlab.android.iab.v3;

public final class PurchaseInfo {
    private PurchaseInfo() {}
}
