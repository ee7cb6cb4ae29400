package com.hjq.permissions;

import java.util.List;

/**
 * Stand-in for XXPermissions' callback (the library is not served here): the answer of one
 * permission request.
 */
public interface OnPermission {

    /**
     * @param granted the permissions held after the request
     * @param isAll   whether every requested permission is held
     */
    void hasPermission(List<String> granted, boolean isAll);

    /**
     * @param denied the permissions refused
     * @param quick  whether Android will no longer ask for them (refused with "don't ask again")
     */
    void noPermission(List<String> denied, boolean quick);
}
