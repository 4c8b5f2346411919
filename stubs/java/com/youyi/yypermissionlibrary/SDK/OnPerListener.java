/*
 * Stand-in for the youyi permission SDK: the answer to a permission question.
 */
package com.youyi.yypermissionlibrary.SDK;

public interface OnPerListener {
    void result(boolean flag, String errString);
}
