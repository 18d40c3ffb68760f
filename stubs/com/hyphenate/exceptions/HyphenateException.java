// Stand-in for the Hyphenate (Easemob) SDK's checked exception (com.hyphenate.exceptions.HyphenateException).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {

    private final int errorCode;

    public HyphenateException(int errorCode, String description) {
        super(description);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
