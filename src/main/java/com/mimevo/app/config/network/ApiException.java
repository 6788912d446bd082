/*
 * Runtime exception whose message is either passed in directly or looked up from an integer result
 * code.
 */
package com.mimevo.app.config.network;

public class ApiException extends RuntimeException {
    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(int resultCode) {
        this(getExceptionMessage(resultCode));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Maps a code to its text: 100 and 101 each have their own message, and any other code (for
     * example 0) gets the default unknown-error text.
     */
    public static String getExceptionMessage(int code){
        String message = "";
        switch (code) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
                break;
        }
        return message;
    }
}
