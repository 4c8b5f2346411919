/*
 * Stand-in for the youyi view SDK: the answer of a list menu.
 */
package com.youyi.yyviewsdklibrary.Dialog.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
