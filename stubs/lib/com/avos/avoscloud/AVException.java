// Stand-in for LeanCloud's AVException (com.avos.avoscloud), which Maven Central does not serve:
// the error a LeanCloud call reports to its callback.
package com.avos.avoscloud;

public class AVException extends Exception {

    public AVException(String message) {
        super(message);
    }
}
